/*
 * Holds an input value of two optional fields, each Absent by default so that an unset field
 * differs from a set one; equality, hashing and toString cover both fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class AddedMultipleContexs(
    val base: Optional<MaturityLevel> = Optional.Absent,
    val capabilitiesBySection: Optional<PlatformErrorReporter> = Optional.Absent,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddedMultipleContexs) return false
        if (this.base != other.base) return false
        if (this.capabilitiesBySection != other.capabilitiesBySection) return false
        return true
    }

    /**
     * Equal objects hash alike: the hash of base times 31, plus the hash of capabilitiesBySection.
     */
    override fun hashCode(): Int {
        var result = base.hashCode()
        result = 31 * result + capabilitiesBySection.hashCode()
        return result
    }

    override fun toString(): String {
        return "PinotCapabilitiesStandardCategoricalChipEntityTreatmentInput(base=$base, capabilitiesBySection=$capabilitiesBySection)"
    }
}
