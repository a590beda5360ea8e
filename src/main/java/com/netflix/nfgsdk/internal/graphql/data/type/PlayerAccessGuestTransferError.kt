/*
 * Holds one ObjectType descriptor for a GraphQL object type that implements three interface types,
 * whose descriptors are read when the companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerAccessGuestTransferError {
  companion object {
    val type: ObjectType = ObjectType.Builder(
  "PinotPostPlayStandardTeaserEntityTreatment"
  ).interfaces(
  listOf(
  PostPlayEntityTreatment.type,
  PostPlayTreatmentExtension.type,
  Command.type
  )
  ).build()
  }
}
