/*
 * Wraps one optional maturity level as a GraphQL input object, with value equality and hashing
 * over that single field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Input for PinotCapabilitiesStandardEpisodicEntityTreatmentInput.
 */
data class ReverseDelta(
    val maturityLevel: Optional<MaturityLevel> = Optional.Absent
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReverseDelta) return false
        // Absent and Present are different Optional values, so an unset level never equals one
        // that was explicitly provided.
        return maturityLevel == other.maturityLevel
    }

    override fun hashCode(): Int = maturityLevel.hashCode()

    /**
     * Prints the schema input name and labels the field as base, not maturityLevel.
     */
    override fun toString(): String =
        "PinotCapabilitiesStandardEpisodicEntityTreatmentInput(" +
            "base=$maturityLevel)".toString()
}
