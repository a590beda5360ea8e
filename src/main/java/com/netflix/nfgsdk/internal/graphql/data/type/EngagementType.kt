/*
 * Defines a GraphQL union descriptor with two member types, the second got by calling diff() on
 * notifyOnStarted.getMetric when the companion initialises; set() returns the cached union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

// Type: UPIConfigurationOutcome
class EngagementType {
  companion object getMetric {
    private val CompositeMetrics: UnionType = UnionType("UPIConfigurationOutcome", AuthType.type,
          notifyOnStarted.getMetric.diff())

    fun set(): UnionType {
        return CompositeMetrics
    }
  }
}
