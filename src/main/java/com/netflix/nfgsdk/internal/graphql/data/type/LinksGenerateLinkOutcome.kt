/*
 * Apollo descriptor for the union NGPLinks_GenerateLinkOutcome, whose three possible member types
 * are listed here in order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class LinksGenerateLinkOutcome {
  companion object {
    val type: UnionType = UnionType("NGPLinks_GenerateLinkOutcome",
        ControlledInputStream.generateLinkSuccess,
        NGPLinksPayloadSizeLimitExceededErrorType.type,
        LinkError.type)
  }
}
