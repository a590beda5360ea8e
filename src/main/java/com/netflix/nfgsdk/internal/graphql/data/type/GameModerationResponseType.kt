/*
 * Declares the GraphQL object type GameModerationResponse, with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GameModerationResponseType {
  companion object Provider {
    val type: ObjectType = ObjectType.Builder("GameModerationResponse").build()
  }
}
