/*
 * Declares the GraphQL object type NGP_GameSunset, with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPGameSunsetType {
  companion object Provider {
    val type: ObjectType = ObjectType.Builder("NGP_GameSunset").build()
  }
}
