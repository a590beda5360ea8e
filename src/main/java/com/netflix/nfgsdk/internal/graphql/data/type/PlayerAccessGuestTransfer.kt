/*
 * Holds one ObjectType descriptor, built when the companion first loads, for a GraphQL type that
 * implements two interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerAccessGuestTransfer {
  companion object {
    val type: ObjectType = ObjectType.Builder(
  "PinotPostPlayStandardTitleArtEntityTreatment"
  ).interfaces(
  listOf(
  PostPlayEntityTreatment.type,
  Command.type
  )
  ).build()
  }
}
