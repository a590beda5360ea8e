/*
 * Carries one optional UiLocale base, Absent when omitted. Equality compares only that field, and
 * the hash is that field's own hash, so the two stay consistent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class DataPerformanceTraceReported(
    val base: Optional<UiLocale> = Optional.Absent
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataPerformanceTraceReported) {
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
        // The printed form includes the base even when it is Absent.
        return "PinotCapabilitiesTextButtonWithChevronSectionTreatmentInput(base=$base)"
    }
}
