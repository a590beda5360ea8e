/*
 * Builds the CREX_PinotOptInSectionTreatment ObjectType, declaring the one interface returned by
 * PinotSectionTreatmentType.type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotOptInSectionTreatmentType {
  companion object {
    val metric: ObjectType = ObjectType.Builder("CREX_PinotOptInSectionTreatment").interfaces(listOf(
        PinotSectionTreatmentType.type())).build()
  }
}
