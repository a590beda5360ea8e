/*
 * Provides a shared Apollo interface type descriptor named PinotAvailabilityEvidenceContainer,
 * built from the name alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

/**
 * type: interface
 *
 */
class PinotAvailabilityEvidenceContainer {
    companion object {
        val type: InterfaceType = InterfaceType.Builder("PinotAvailabilityEvidenceContainer")
            .build()
    }
}
