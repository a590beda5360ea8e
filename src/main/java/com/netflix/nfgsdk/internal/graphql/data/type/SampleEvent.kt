/*
 * Wraps one optional UI locale as a GraphQL input object, with equality and hashing based only on
 * that field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Input for PinotCapabilitiesMultiColumnWithChevronSectionTreatmentInput.
 */
data class SampleEvent(
    val uiLocale: Optional<UiLocale> = Optional.Absent
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SampleEvent) return false
        // Absent and Present compare as unequal, so an omitted locale never matches one that was
        // explicitly set.
        return uiLocale == other.uiLocale
    }

    override fun hashCode(): Int = uiLocale.hashCode()

    /**
     * The printed name is the schema input type, and the locale appears under the label base.
     */
    override fun toString(): String =
        "PinotCapabilitiesMultiColumnWithChevronSectionTreatmentInput(" +
            "base=$uiLocale)".toString()
}
