/*
 * Builds the AB70657_PinotSpotlightSectionTreatment ObjectType, sharing the
 * PinotSectionTreatmentType.type() interface with the opt-in section treatment.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotSpotlightSectionTreatmentType {
  companion object {
    val metric: ObjectType = ObjectType.Builder("AB70657_PinotSpotlightSectionTreatment").interfaces(listOf(
        PinotSectionTreatmentType.type())).build()
  }
}
