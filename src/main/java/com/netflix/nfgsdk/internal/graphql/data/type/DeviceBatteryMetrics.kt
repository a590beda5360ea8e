/*
 * Holds one optional UiLocale base, Absent by default. Two instances are equal exactly when their
 * bases are equal, and the hash is taken from the same field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class DeviceBatteryMetrics(
    val base: Optional<UiLocale> = Optional.Absent
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceBatteryMetrics) {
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
        // The printed label is fixed text followed by the base value.
        return "Ab74427_PinotCapabilitiesVerticalClipGridWithModuleSectionTreatmentInput(base=$base)"
    }
}
