/*
 * Exposes one Apollo UnionType named NGPCheckAccessOutcome, whose members are AccessType and
 * AccessDeniedError, through getType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class NGPCheckAccessOutcome {
  companion object {
    private val metric : UnionType = UnionType("NGPCheckAccessOutcome",
        AccessType.type,
        AccessDeniedError.type)

    fun getType() : UnionType {
      return metric
    }
  }
}
