/*
 * Defines the NGPLinks_GetLinkContextOutcome union with three members:
 * NGPLinksGetLinkContextSuccess.type(), NGPLinksLinkNotFoundErrorType.type and LinkError.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class GetLinkContextOutcomeType {
  companion object {
    val metric: UnionType = UnionType("NGPLinks_GetLinkContextOutcome", NGPLinksGetLinkContextSuccess.type(),
        NGPLinksLinkNotFoundErrorType.type, LinkError.type)
  }
}
