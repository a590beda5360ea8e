/*
 * Declares GraphQL object type "NGPFriendship_ReceivedInvitation", implementing the interfaces
 * held by Invitation and IncomingInvitation, read when this companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class VolleyLog {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGPFriendship_ReceivedInvitation")
        .interfaces(
            listOf(
                Invitation.type,
                IncomingInvitation.type
            )
        )
        .build()
  }
}
