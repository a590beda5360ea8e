/*
 * Declares the GraphQL union NGPFriendship_AcceptInvitationOutcome with five member types, one
 * success type and the rest errors; each outcome value resolves to one of them.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class NGPFriendshipAcceptInvitationOutcomeType {
  companion object Provider {
    val type: UnionType = UnionType("NGPFriendship_AcceptInvitationOutcome", NGPFriendship_AcceptInvitationSuccess.type, ServerError.type, Response.acceptInvitationError,
          ResponseListener.currentPlayerFriendshipLimitError, AssociatedPlayerFriendshipLimitErrorType.type)
  }
}
