/*
 * Carries one optional UiLocale as a GraphQL input, left as Optional.Absent unless a caller passes
 * one, with equality, hashing and text all based on that field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PinotCapabilitiesCategoricalSectionTreatmentInput(
    val base: Optional<UiLocale> = Optional.Absent,
) {
    /**
     * An absent base equals another absent base, so two default instances compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinotCapabilitiesCategoricalSectionTreatmentInput) return false
        if (base != other.base) return false
        return true
    }

    override fun hashCode(): Int = base.hashCode()

    override fun toString(): String = "PinotCapabilitiesCategoricalSectionTreatmentInput(base=$base)"
}
