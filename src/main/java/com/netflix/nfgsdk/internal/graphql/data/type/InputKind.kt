/*
 * Holds the optional metric value of the GraphQL input
 * PinotCapabilitiesEmptySectionTreatmentInput. Equality comes from the data class, and toString is
 * custom.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class InputKind
/**
 * GraphQL input PinotCapabilitiesEmptySectionTreatmentInput.
 *
 * @param metric - value of the "base" field
 */
(
    val metric : Optional<UiLocale> = Optional.Absent,
) {
    override fun toString() : String {
        return StringBuilder().apply {

            // Inside apply the receiver is the StringBuilder, so the field has to be read through
            // this@InputKind.
            append("PinotCapabilitiesEmptySectionTreatmentInput(")
                .append("base=").append(this@InputKind.metric)
            append(")")
        }.toString()
    }
}
