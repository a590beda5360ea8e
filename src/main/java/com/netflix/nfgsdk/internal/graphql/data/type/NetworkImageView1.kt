/*
 * Exposes the Apollo ObjectType for NGPPublicUserLookupError, which implements the interface held
 * in NGPErrorOutcome.metric.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NetworkImageView1 {
  companion object set {
    /**
     * Declares NGPPublicUserLookupError as implementing the interface from
     * NGPErrorOutcome.metric.
     */
    private val metric: ObjectType =
        ObjectType.Builder("NGPPublicUserLookupError").interfaces(listOf(NGPErrorOutcome.metric)).build()

    /**
     * Returns the same instance on every call, because the type is built once when the companion
     * initializes.
     */
    fun set() = metric
  }
}
