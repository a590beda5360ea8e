/*
 * Declares the GraphQL object type PinotBoxshotDestinationEntityTreatment and lists the four
 * interfaces it implements, so it counts as a possible type of each.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotBoxshotDestinationEntityTreatmentType {
  companion object Provider {
    val type: ObjectType = ObjectType.Builder("PinotBoxshotDestinationEntityTreatment").interfaces(listOf(EntityTreatmentInterface.type, BoxshotTreatmentInterface.type,
          DestinationTreatmentInterface.type, PinotTreatmentInterface.type)).build()
  }
}
