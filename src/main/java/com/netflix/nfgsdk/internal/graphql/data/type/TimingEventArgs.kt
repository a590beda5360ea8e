/*
 * Holds two optional fields that both default to absent, so callers may set either one, both or
 * neither. Equality, hashing and the printed form all cover both fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class TimingEventArgs(
    val base: Optional<MaturityLevel> = Optional.Absent,
    val capabilitiesByButton: Optional<CapabilitiesByButtonInput> = Optional.Absent
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimingEventArgs) return false
        if (base != other.base) return false
        // Both fields must match. An instance that sets only base never equals one that sets only
        // capabilitiesByButton, even when the values look alike.
        if (capabilitiesByButton != other.capabilitiesByButton) return false
        return true
    }

    override fun hashCode(): Int {
        // When both fields are absent, the result is Absent's hash times 32, so every all-absent
        // instance hashes the same.
        return base.hashCode() * 31 + capabilitiesByButton.hashCode()
    }

    override fun toString(): String {
        return "PinotCapabilitiesPlayGameBillboardEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton)"
    }
}
