/*
 * Exposes the Apollo ObjectType for NGPProgress_ValidationError, which implements the interface
 * held in NGPErrorOutcome.metric.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NetworkImageView11 {
  companion object CompositeMetrics {
    /**
     * Implements the same interface as NGPPublicUserLookupError, from
     * NGPErrorOutcome.metric.
     */
    private val putMetric: ObjectType =
        ObjectType.Builder("NGPProgress_ValidationError").interfaces(listOf(NGPErrorOutcome.metric)).build()

    /**
     * Returns the single instance built when the companion initializes, so NGPErrorOutcome.metric
     * is read only then.
     */
    fun CompositeMetrics() = putMetric
  }
}
