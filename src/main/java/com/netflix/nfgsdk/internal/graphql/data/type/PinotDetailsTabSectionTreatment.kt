/*
 * Builds the Apollo object type AB71816_PinotDetailsTabSectionTreatment, implementing the
 * interface that PinotSectionTreatment.type() returns.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * The details tab app section
 */
class PinotDetailsTabSectionTreatment {
    companion object {
        val type = ObjectType.Builder("AB71816_PinotDetailsTabSectionTreatment").interfaces(listOf(
      PinotSectionTreatment.type(),
    )).build()
    }
}
