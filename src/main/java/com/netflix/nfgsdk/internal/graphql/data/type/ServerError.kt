/*
 * Builds the Apollo object type NGPFriendship_InvitationNotFoundError with no declared interfaces
 * and keeps it in the companion's type field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ServerError {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPFriendship_InvitationNotFoundError").build()
  }
}
