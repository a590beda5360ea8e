/*
 * Apollo descriptor for the union UPISetHandleOutcome, whose four member object types are listed
 * here in order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class UPISetHandleOutcome {
  companion object {
    val type: UnionType = UnionType("UPISetHandleOutcome",
        UPISetHandleSuccess.type,
        UPIHandleUnavailableError.type,
        UPIHandleMalformedError.type,
        UPIHandleRateLimitError.type)
  }
}
