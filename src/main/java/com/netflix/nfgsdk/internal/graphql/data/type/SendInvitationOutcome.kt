package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

/**
 * NGPFriendship_SendInvitationOutcome
 */
class SendInvitationOutcome {
  companion object Type {
    /**
     * The union has eight member types, and every entry must be an object type defined in the
     * schema.
     */
    val type: UnionType = UnionType("NGPFriendship_SendInvitationOutcome",
        getAccount.CompositeMetrics.getMetric(), ResponseErrorListener.getMetric.set(),
        VolleyError.CompositeMetrics.diff(), RetryPolicy.putMetric.getMetric(),
        FriendshipInvitedPlayerNotFoundError.Type.type, ResponseListener.diff.set(),
        onErrorResponse.putMetric.diff(), target.CompositeMetrics.set())
  }
}
