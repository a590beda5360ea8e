/*
 * Pairs two optional fields behind a private constructor, so code outside the class can only
 * create the instance with both fields absent. Equality and hashing both use the two fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class Sysconf private constructor(
    val base: Optional<MaturityLevel>,
    val capabilitiesByButton: Optional<CapabilitiesByButtonInput>
) {

    // Only the all-absent form can be built from outside
    constructor() : this(Optional.Absent, Optional.Absent)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Sysconf) return false
        if (base != other.base) return false
        if (capabilitiesByButton != other.capabilitiesByButton) return false
        return true
    }

    override fun hashCode(): Int {
        // The two hashes are combined as base times 31 plus the second, so field order matters:
        // hashes 2 and 5 give 67, while swapping them gives 157.
        return base.hashCode() * 31 + capabilitiesByButton.hashCode()
    }

    override fun toString(): String {
        return "Ab74427_PinotCapabilitiesPinotVerticalClipCardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
    }
}
