/*
 * Exposes one Apollo ObjectType for NGPFriendship that implements FriendshipBaseInterface and
 * FriendshipInterface. getType returns the instance built when the companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

class NGPFriendship {
  companion object {
    private val metric : ObjectType = ObjectType.Builder("NGPFriendship")
        .interfaces(listOf<InterfaceType>(FriendshipBaseInterface.getType(),
        FriendshipInterface.getType())).build()

    fun getType() : ObjectType {
      return metric
    }
  }
}
