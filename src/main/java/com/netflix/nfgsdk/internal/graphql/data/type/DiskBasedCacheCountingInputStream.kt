package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

// Type: NGPPlayerOutcome
class DiskBasedCacheCountingInputStream {
  companion object CompositeMetrics {
    /**
     * Member types are read from other companions here, so those load before this union exists.
     */
    private val set: UnionType = UnionType("NGPPlayerOutcome", writeHeader.CompositeMetrics.CompositeMetrics(),
          access100.set.set(), readStringStringMap.set.diff())

    fun putMetric(): UnionType {
        return set
    }
  }
}
