/*
 * Wraps one optional MaturityLevel base, Absent if omitted, with equality, hashing and printing
 * all driven by that one field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class Device(
    val base: Optional<MaturityLevel> = Optional.Absent
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Device) {
            return false
        }
        if (base != other.base) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // The hash is the base's own hash, which keeps it consistent with equals.
        return base.hashCode()
    }

    override fun toString(): String {
        return "PinotCapabilitiesPostPlayStandardTitleArtEntityTreatmentInput(base=$base)"
    }
}
