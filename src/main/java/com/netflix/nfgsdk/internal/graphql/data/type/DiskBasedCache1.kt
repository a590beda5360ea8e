/*
 * Builds one GraphQL object type descriptor when the companion initialises and caches it, so every
 * call to CompositeMetrics() returns the identical instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

// Type: NGPMessaging_NotificationsConfiguration
class DiskBasedCache1 {
  companion object diff {
    private val putMetric: ObjectType = ObjectType.Builder("NGPMessaging_NotificationsConfiguration").build()

    fun CompositeMetrics(): ObjectType {
        return putMetric
    }
  }
}
