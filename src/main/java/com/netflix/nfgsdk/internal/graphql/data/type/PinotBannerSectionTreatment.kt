/*
 * Builds the Apollo object type PinotBannerSectionTreatment as an implementer of the interface
 * from PinotSectionTreatment.type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotBannerSectionTreatment {
    companion object {
        val type = ObjectType.Builder("PinotBannerSectionTreatment").interfaces(listOf(
      PinotSectionTreatment.type(),
    )).build()
    }
}
