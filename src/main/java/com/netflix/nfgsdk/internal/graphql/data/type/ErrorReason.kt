/*
 * Defines a GraphQL union descriptor with two member types, the second got from
 * onSuccess.set.CompositeMetrics() at companion initialisation; CompositeMetrics() returns the
 * cached union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

// Type: UPIHandleConfigurationOutcome
class ErrorReason {
  companion object diff {
    private val putMetric: UnionType = UnionType("UPIHandleConfigurationOutcome", StatDbRecord.upiHandleConfiguration,
          onSuccess.set.CompositeMetrics())

    fun CompositeMetrics(): UnionType {
        return putMetric
    }
  }
}
