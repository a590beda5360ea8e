/*
 * Wraps one optional UiLocale base, Absent when not supplied, and defines equality and hashing
 * over that field, so equal bases mean equal instances.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class DeepLinkInput(
    val base: Optional<UiLocale> = Optional.Absent
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null argument fails this check and returns false.
        if (other !is DeepLinkInput) {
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
        return "PinotCapabilitiesPostPlayPreviewSectionTreatmentInput(base=$base)"
    }
}
