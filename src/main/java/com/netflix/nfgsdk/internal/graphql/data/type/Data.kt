/*
 * Holds one optional UiLocale, Absent unless given, and derives equality, hashing and its text
 * form from that single field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class Data(
    val base: Optional<UiLocale> = Optional.Absent
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Data) {
            return false
        }
        // Two instances whose bases are both Absent compare equal here.
        if (base != other.base) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return base.hashCode()
    }

    override fun toString(): String {
        return "PinotCapabilitiesCreatorHomeSectionTreatmentInput(base=$base)"
    }
}
