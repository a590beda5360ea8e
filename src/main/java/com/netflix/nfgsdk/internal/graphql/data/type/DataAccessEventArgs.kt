/*
 * A single-field value holder: one optional MaturityLevel base, Absent by default, alone decides
 * equality, hash and printed form.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class DataAccessEventArgs(
    val base: Optional<MaturityLevel> = Optional.Absent
) {
    override fun equals(other: Any?): Boolean {
        // The identity check returns early, before the type and field comparisons.
        if (this === other) return true
        if (other !is DataAccessEventArgs) {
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
        return "PinotCapabilitiesDoubleWideBoxshotEntityTreatmentInput(base=$base)"
    }
}
