/*
 * Declares the GraphQL object type AB74214_PinotEpisodicRollingReleaseSectionTreatment as an
 * implementer of the section treatment interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AB74214_PinotEpisodicRollingReleaseSectionTreatmentType {
  companion object Provider {
    val type: ObjectType = ObjectType.Builder("AB74214_PinotEpisodicRollingReleaseSectionTreatment").interfaces(listOf(SectionTreatmentInterface.type())).build()
  }
}
