/*
 * Declares the schema object type NGPFriendship_SentInvitation as implementing the
 * FriendshipInvitation interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPFriendship_SentInvitation {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("NGPFriendship_SentInvitation").interfaces(listOf(
        FriendshipInvitation.type
    )).build()
  }
}
