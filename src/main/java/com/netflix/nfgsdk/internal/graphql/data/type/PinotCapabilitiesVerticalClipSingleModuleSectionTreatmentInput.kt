/*
 * Carries one optional UiLocale base as a GraphQL input, Absent by default, and bases equals,
 * hashCode and toString on that field alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotCapabilitiesVerticalClipSingleModuleSectionTreatmentInput(
    val base: Optional<UiLocale> = Optional.Absent,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinotCapabilitiesVerticalClipSingleModuleSectionTreatmentInput) return false
        if (base != other.base) return false
        return true
    }

    override fun hashCode(): Int = base.hashCode()

    /**
     * The printed text puts Ab74427_ in front of the class name.
     */
    override fun toString(): String = "Ab74427_PinotCapabilitiesVerticalClipSingleModuleSectionTreatmentInput(base=$base)"
}
