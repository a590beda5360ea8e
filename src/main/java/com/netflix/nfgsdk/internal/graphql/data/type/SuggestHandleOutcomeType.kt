/*
 * Defines the NGPPlayer_SuggestHandleOutcome union from three member types, read from their
 * companions when this companion first initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class SuggestHandleOutcomeType {
  companion object {
    val metric: UnionType = UnionType("NGPPlayer_SuggestHandleOutcome", SuggestHandleOutcomeFirstMemberType.metric, SuggestHandleOutcomeSecondMemberType.metric,
        SuggestHandleOutcomeThirdMemberType.metric)
  }
}
