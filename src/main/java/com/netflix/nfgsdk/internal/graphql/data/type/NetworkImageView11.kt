package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NetworkImageView11 {
  companion object CompositeMetrics {
    /**
     * Implements the same interface as NGPPublicUserLookupError, from
     * onNetworkError.putMetric.putMetric().
     */
    private val putMetric: ObjectType =
        ObjectType.Builder("NGPProgress_ValidationError").interfaces(listOf(onNetworkError.putMetric.putMetric())).build()

    fun CompositeMetrics() = putMetric
  }
}
