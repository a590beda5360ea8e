/*
 * Companion constant describing the GraphQL object type for a preferred-language save error, with
 * no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerSavePreferredLanguageError {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPPlayer_SavePreferredLanguageError").build()
  }
}
