/*
 * Apollo descriptor for the GraphQL object type NGP_PlatformGame, with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlatformGame {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGP_PlatformGame").build()
  }
}
