/*
 * Defines a GraphQL union descriptor from the name and three member type descriptors, which are
 * read when the companion initialises; putMetric() returns that single cached union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

// Type: NGPPlayerOutcome
class DiskBasedCacheCountingInputStream {
  companion object CompositeMetrics {
    private val set: UnionType = UnionType("NGPPlayerOutcome", Player.type,
          NGPPlayerNotFoundError.error, NgpPlayerLookupError.type)

    fun putMetric(): UnionType {
        return set
    }
  }
}
