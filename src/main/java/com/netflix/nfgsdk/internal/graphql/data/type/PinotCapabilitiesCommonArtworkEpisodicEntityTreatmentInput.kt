/*
 * Input object whose base field defaults to Optional.Absent, which leaves the field out of the
 * request, unlike Optional.Present(null), which sends an explicit null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesCommonArtworkEpisodicEntityTreatmentInput(val base: Optional<CapabilitiesBaseInput> = Optional.Absent) {
    override fun toString(): String {
        return "PinotCapabilitiesCommonArtworkEpisodicEntityTreatmentInput(base=$base)"
    }
}
