/*
 * Holds one optional MaturityLevel base, Absent by default, and compares, hashes and prints
 * instances by that field alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class DebugEvent(
    val base: Optional<MaturityLevel> = Optional.Absent
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any object of another type is unequal, and so is null.
        if (other !is DebugEvent) {
            return false
        }
        if (base != other.base) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return base.hashCode()
    }

    override fun toString(): String {
        return "PinotCapabilitiesTallPanelEntityTreatmentInput(base=$base)"
    }
}
