/*
 * Holds two optional fields, a MaturityLevel base and a ButtonCapabilitiesInput, both Absent by
 * default. Equality needs both to match, and the hash combines both.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class DeepLinkSharedContext(
    val base: Optional<MaturityLevel> = Optional.Absent,
    val capabilitiesByButton: Optional<ButtonCapabilitiesInput> = Optional.Absent
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeepLinkSharedContext) {
            return false
        }
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (base != other.base) {
            return false
        }
        if (capabilitiesByButton != other.capabilitiesByButton) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = base.hashCode()
        // Mixes the hashes with a factor of 31. For field hashes 2 and 5 the result is 31*2+5 =
        // 67, while swapped values give 31*5+2 = 157.
        result = 31 * result + capabilitiesByButton.hashCode()
        return result
    }

    override fun toString(): String {
        return "PinotCapabilitiesPostPlayPreviewTileEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
    }
}
