/*
 * Holds one optional MaturityLevel, Absent unless given. Equals, hashCode and toString read only
 * that field, so instances with equal bases are interchangeable as map or set keys.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class DataAccessEvent(
    val base: Optional<MaturityLevel> = Optional.Absent
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataAccessEvent) {
            return false
        }
        if (base != other.base) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Hashing the same field that equals compares means equal instances get equal hashes.
        return base.hashCode()
    }

    override fun toString(): String {
        return "PinotCapabilitiesEclipseExtraSmallContinueWatchingEntityTreatmentInput(base=$base)"
    }
}
