/*
 * Input object with two optional fields, both defaulting to Optional.Absent, so callers set only
 * the fields they want sent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class PinotCapabilitiesSpecialLaunchBillboardEntityTreatmentInput(
    val base: Optional<CapabilitiesBaseInput> = Optional.Absent,
    val capabilitiesByButton: Optional<CapabilitiesByButtonInput> = Optional.Absent
) {
    /**
     * Names both fields in declaration order, in the same form a data class's default toString
     * uses.
     */
    override fun toString(): String {
        return "PinotCapabilitiesSpecialLaunchBillboardEntityTreatmentInput(base=$base, " +
            "capabilitiesByButton=$capabilitiesByButton)"
    }
}
