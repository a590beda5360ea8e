/*
 * Holds one optional base locale value, absent unless the caller passes one, and gives instances
 * value equality based on that single field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class SummaryStatistics(
    val base: Optional<UiLocale> = Optional.Absent
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SummaryStatistics) return false
        // Equality rests on Optional's own equals, so two absent bases match and an absent base
        // never matches a present one.
        if (base != other.base) return false
        return true
    }

    override fun hashCode(): Int {
        return base.hashCode()
    }

    override fun toString(): String {
        return "PinotCapabilitiesMultiHeadlineSectionTreatmentInput(base=$base)"
    }
}
