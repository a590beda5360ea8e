/*
 * Holds the optional base value of the GraphQL input
 * PinotCapabilitiesTripleWideBoxshotEntityTreatmentInput and shows it in toString. Java callers
 * see its getter as putMetric().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class LoggerInitialized
/**
 * GraphQL input PinotCapabilitiesTripleWideBoxshotEntityTreatmentInput.
 *
 * @param base - value of the "base" field
 */
(
    @get:JvmName("putMetric")
    val base : Optional<MaturityLevel> = Optional.Absent,
) {
    override fun toString() : String {
        return StringBuilder().apply {

            // The text reads as the schema name and an opening parenthesis, then base= with the
            // Optional's own text, then a closing parenthesis.
            append("PinotCapabilitiesTripleWideBoxshotEntityTreatmentInput(")
                .append("base=").append(this@LoggerInitialized.base)
            append(")")
        }.toString()
    }
}
