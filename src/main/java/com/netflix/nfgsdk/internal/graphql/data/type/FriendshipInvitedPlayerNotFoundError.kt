package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.N_2

/**
 * Holds no instance state; its only member is the companion's type value.
 */
class FriendshipInvitedPlayerNotFoundError {
  companion object {
    val type: N_2 =
        N_2.a_2("NGPFriendship_InvitedPlayerNotFoundError").a()
  }
}
