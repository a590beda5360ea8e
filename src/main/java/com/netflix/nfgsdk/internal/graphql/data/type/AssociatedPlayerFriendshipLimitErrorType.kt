/*
 * Describes the NGPFriendship_AssociatedPlayerFriendshipLimitError schema object as an Apollo
 * ObjectType, created once and shared through the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AssociatedPlayerFriendshipLimitErrorType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGPFriendship_AssociatedPlayerFriendshipLimitError").build()
  }
}
