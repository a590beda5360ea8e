/*
 * Holds the Apollo ObjectType named NGPFriendship_Friendship, created once in the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class FriendshipType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGPFriendship_Friendship").build()
  }
}
