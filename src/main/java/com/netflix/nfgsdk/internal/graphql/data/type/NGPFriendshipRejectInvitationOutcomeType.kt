/*
 * Declares the GraphQL union NGPFriendship_RejectInvitationOutcome, whose value is a success type,
 * a server error or a reject error.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class NGPFriendshipRejectInvitationOutcomeType {
  companion object Provider {
    val type: UnionType = UnionType("NGPFriendship_RejectInvitationOutcome", NGPFriendship_RejectInvitationSuccess.type(), ServerError.type, RejectInvitationErrorType.type)
  }
}
