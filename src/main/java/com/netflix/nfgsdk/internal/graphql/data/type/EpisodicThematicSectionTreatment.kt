/*
 * Publishes the object type AB74215_PinotEpisodicThematicSectionTreatment, declared as
 * implementing SectionTreatmentInterface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class EpisodicThematicSectionTreatment {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("AB74215_PinotEpisodicThematicSectionTreatment").interfaces(listOf(SectionTreatmentInterface.type())).build()
  }
}
