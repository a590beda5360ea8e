/*
 * Holds one ObjectType descriptor, built once by the companion, for a GraphQL object type that
 * implements three interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerAccessCheck {
  companion object {
    val type: ObjectType = ObjectType.Builder(
  "PinotPostPlayActionTitleArtEntityTreatment"
  ).interfaces(
  listOf(
  PostPlayEntityTreatment.type,
  PostPlayTreatmentExtension.type,
  Command.type
  )
  ).build()
  }
}
