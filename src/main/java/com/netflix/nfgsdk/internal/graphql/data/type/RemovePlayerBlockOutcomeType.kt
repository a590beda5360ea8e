/*
 * Defines the NGPPlayerPrivacy_RemovePlayerBlockOutcome union of
 * PlayerPrivacyRemovePlayerBlockSuccess.type and whatever type HttpHeaderParser.type holds.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class RemovePlayerBlockOutcomeType {
  companion object {
    val metric: UnionType = UnionType("NGPPlayerPrivacy_RemovePlayerBlockOutcome", PlayerPrivacyRemovePlayerBlockSuccess.type,
        HttpHeaderParser.type)
  }
}
