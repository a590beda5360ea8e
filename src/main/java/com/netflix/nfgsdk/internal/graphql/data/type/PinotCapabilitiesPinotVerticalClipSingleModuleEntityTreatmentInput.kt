/*
 * Holds two optional GraphQL input fields, a MaturityLevel base and a CapabilitiesByButtonInput,
 * each Absent by default, and equals, hashCode and toString use both fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotCapabilitiesPinotVerticalClipSingleModuleEntityTreatmentInput(
    val base: Optional<MaturityLevel> = Optional.Absent,
    val capabilitiesByButton: Optional<CapabilitiesByButtonInput> = Optional.Absent,
) {
    /**
     * Instances are equal only when both fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinotCapabilitiesPinotVerticalClipSingleModuleEntityTreatmentInput) return false
        if (base != other.base) return false
        if (capabilitiesByButton != other.capabilitiesByButton) return false
        return true
    }

    /**
     * Combines the two hashes as 31 times the base hash plus the capabilitiesByButton hash, so
     * hashes 2 and 5 give 67.
     */
    override fun hashCode(): Int {
        var result = base.hashCode()
        result = 31 * result + capabilitiesByButton.hashCode()
        return result
    }

    override fun toString(): String = "Ab74427_PinotCapabilitiesPinotVerticalClipSingleModuleEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}
