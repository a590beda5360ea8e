/*
 * Holds one optional UiLocale base, Absent by default, with equality, hashing and text form all
 * based on that one field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class DiscreteEvent(
    val base: Optional<UiLocale> = Optional.Absent
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiscreteEvent) {
            return false
        }
        // A differing base is enough to return false.
        if (base != other.base) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return base.hashCode()
    }

    override fun toString(): String {
        return "PinotCapabilitiesTallPanelSectionTreatmentInput(base=$base)"
    }
}
