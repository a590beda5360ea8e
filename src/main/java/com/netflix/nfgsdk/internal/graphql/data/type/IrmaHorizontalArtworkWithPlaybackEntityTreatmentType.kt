/*
 * Declares the GraphQL object type IrmaHorizontalArtworkWithPlaybackEntityTreatment and lists the
 * four interfaces it implements, so it counts as a possible type of each.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class IrmaHorizontalArtworkWithPlaybackEntityTreatmentType {
  companion object Provider {
    val type: ObjectType = ObjectType.Builder("IrmaHorizontalArtworkWithPlaybackEntityTreatment").interfaces(listOf(IrmaTreatmentInterface.type, IrmaTreatmentEntityInterface.type,
          IrmaTreatmentSectionInterface.type, EntityTreatmentInterface.type)).build()
  }
}
