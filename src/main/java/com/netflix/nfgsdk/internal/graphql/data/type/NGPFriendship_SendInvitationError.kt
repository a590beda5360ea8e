/*
 * Exposes one Apollo ObjectType named NGPFriendship_SendInvitationError, built without interfaces,
 * through getType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPFriendship_SendInvitationError {
  companion object {
    private val metric : ObjectType = ObjectType.Builder("NGPFriendship_SendInvitationError")
        .build()

    fun getType() : ObjectType {
      return metric
    }
  }
}
