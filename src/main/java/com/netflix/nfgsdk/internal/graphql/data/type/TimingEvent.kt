/*
 * Pairs an optional maturity field with optional button capabilities behind a private constructor,
 * so outside code can only build the instance with both fields absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class TimingEvent private constructor(
    val base: Optional<MaturityLevel>,
    val capabilitiesByButton: Optional<CapabilitiesByButtonInput>
) {

    // Only the all-absent form can be built from outside
    constructor() : this(Optional.Absent, Optional.Absent)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimingEvent) return false
        if (base != other.base) return false
        if (capabilitiesByButton != other.capabilitiesByButton) return false
        return true
    }

    override fun hashCode(): Int {
        // The two hashes are combined order-sensitively as base times 31 plus the second: hashes 3
        // and 4 give 97, while swapping them gives 127.
        return base.hashCode() * 31 + capabilitiesByButton.hashCode()
    }

    override fun toString(): String {
        return "PinotCapabilitiesPostPlayActionTitleArtEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
    }
}
