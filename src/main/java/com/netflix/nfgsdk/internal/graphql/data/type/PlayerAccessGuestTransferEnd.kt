/*
 * Defines one ObjectType descriptor for a GraphQL object type that implements two interface types,
 * which are passed as a list.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerAccessGuestTransferEnd {
  companion object {
    val type: ObjectType = ObjectType.Builder(
  "PinotPostPlayStandardTileEntityTreatment"
  ).interfaces(
  listOf(
  PostPlayEntityTreatment.type,
  Command.type
  )
  ).build()
  }
}
