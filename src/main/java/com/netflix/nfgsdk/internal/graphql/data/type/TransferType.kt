/*
 * Declares the GraphQL union "UPIHandleAvailabilityOutcome", whose three members come from other
 * types' companion values, read when this companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class TransferType {
  public companion object {
    public val type: UnionType = UnionType(
        "UPIHandleAvailabilityOutcome",
        AlertActionType.type,
        SourceCodeReference.upiHandleUnavailable,
        CLUtils.type
    )
  }
}
