/*
 * Holds two optional input fields with value semantics, where equals and hashCode both use each
 * field and toString prints them.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Both fields default to Optional.Absent, meaning the field is omitted.
 */
class CLContext(
    val base: Optional<MaturityLevel> = Optional.Absent,
    val capabilitiesByButton: Optional<logHandledException> = Optional.Absent
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CLContext) return false

        if (base != other.base) return false
        if (capabilitiesByButton != other.capabilitiesByButton) return false

        return true
    }

    /**
     * Combines the field hashes as 31 * base hash + capabilitiesByButton hash.
     */
    override fun hashCode(): Int {
        var result = base.hashCode()
        result = 31 * result + capabilitiesByButton.hashCode()
        return result
    }

    override fun toString() =
            "PinotCapabilitiesPostPlayStandardTeaserEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
}
