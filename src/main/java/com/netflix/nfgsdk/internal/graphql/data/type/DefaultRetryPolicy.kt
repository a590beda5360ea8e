/*
 * Holds one optional UiLocale base that defaults to Absent. Equals, hashCode and toString read
 * only that field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class DefaultRetryPolicy(
    val base: Optional<UiLocale> = Optional.Absent
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultRetryPolicy) {
            return false
        }
        // Absent equals Absent, so two instances built with defaults are equal.
        if (base != other.base) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return base.hashCode()
    }

    override fun toString(): String {
        return "CREX_PinotCapabilitiesOptInSectionTreatmentInput(base=$base)"
    }
}
