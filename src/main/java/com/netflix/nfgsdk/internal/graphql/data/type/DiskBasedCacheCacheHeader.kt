/*
 * Creates the GraphQL object type descriptor once, at companion initialisation, and
 * CompositeMetrics() returns that cached instance on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

// Type: NGPPlayerGateConfig
class DiskBasedCacheCacheHeader {
  companion object set {
    private val CompositeMetrics: ObjectType = ObjectType.Builder("NGPPlayerGateConfig").build()

    fun CompositeMetrics(): ObjectType {
        return CompositeMetrics
    }
  }
}
