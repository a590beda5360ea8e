/*
 * Builds the GraphQL object type descriptor once, when the companion initialises, and set()
 * returns that same instance on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

// Type: NGPLogoutSuccess
class DiskBasedCache {
  companion object getMetric {
    private val putMetric: ObjectType = ObjectType.Builder("NGPLogoutSuccess").build()

    fun set(): ObjectType {
        return putMetric
    }
  }
}
