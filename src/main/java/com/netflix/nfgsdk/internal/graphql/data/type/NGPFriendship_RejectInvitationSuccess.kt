/*
 * Keeps a GraphQL object type that lists no interfaces, built a single time and returned by every
 * type() call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPFriendship_RejectInvitationSuccess {
  companion object {
    private val SCHEMA_TYPE: ObjectType = ObjectType.Builder("NGPFriendship_RejectInvitationSuccess").build()

    fun type(): ObjectType = SCHEMA_TYPE
  }
}
