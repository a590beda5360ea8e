/*
 * Declares a GraphQL object type and lists the two interfaces it implements, entity treatment and
 * command.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ChannelBoxshotEntityTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotChannelBoxshotEntityTreatment").interfaces(listOf(
      EntityTreatment.type,
      Command.type
    )).build()
  }
}
