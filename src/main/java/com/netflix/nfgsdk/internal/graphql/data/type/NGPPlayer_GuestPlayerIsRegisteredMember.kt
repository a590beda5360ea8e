/*
 * Exposes one Apollo ObjectType named NGPPlayer_GuestPlayerIsRegisteredMember, built with no
 * interfaces, through getType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPPlayer_GuestPlayerIsRegisteredMember {
  companion object {
    private val metric : ObjectType = ObjectType.Builder("NGPPlayer_GuestPlayerIsRegisteredMember")
        .build()

    fun getType() : ObjectType {
      return metric
    }
  }
}
