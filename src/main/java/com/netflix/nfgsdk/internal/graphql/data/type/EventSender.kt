/*
 * Defines a GraphQL union descriptor from three member type descriptors, the first two got by
 * calling type() when the companion initialises; set() returns that cached union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

// Type: NGPStat_SubmitStatValueAsIntOutcome
class EventSender {
  companion object getMetric {
    private val diff: UnionType = UnionType("NGPStat_SubmitStatValueAsIntOutcome", NGPStat_SubmitStatValueAsIntSuccess.type(),
          NGPStat_UnknownStatDefinitionError.type(), ArchivedStatDefinitionErrorType.type)

    fun set(): UnionType {
        return diff
    }
  }
}
