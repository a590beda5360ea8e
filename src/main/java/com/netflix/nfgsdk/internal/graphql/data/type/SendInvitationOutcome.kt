/*
 * Defines the union NGPFriendship_SendInvitationOutcome over eight members read from other
 * declarations.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

/**
 * NGPFriendship_SendInvitationOutcome
 */
class SendInvitationOutcome {
  companion object Type {
    /**
     * Every member is read while this companion initializes, so those declarations are initialized
     * first; the order here is the order passed to UnionType.
     */
    val type: UnionType = UnionType("NGPFriendship_SendInvitationOutcome",
        SendInvitationSuccessMetric.metric, ResponseErrorListener.duplicateInvitationError,
        VolleyError.type, RetryPolicy.invitedPlayerBlockedError,
        FriendshipInvitedPlayerNotFoundError.type, ResponseListener.currentPlayerFriendshipLimitError,
        NGPFriendship_SendInvitationError.getType(), AssociatedPlayerFriendshipLimitErrorType.type)
  }
}
