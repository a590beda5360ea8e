/*
 * Builds the NGPPlayerPrivacy_PlayerBlock ObjectType, which implements the interface held in
 * PlayerBlockInterfaceType.metric.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerBlockType {
  companion object {
    val metric: ObjectType = ObjectType.Builder("NGPPlayerPrivacy_PlayerBlock").interfaces(listOf(
        PlayerBlockInterfaceType.metric)).build()
  }
}
