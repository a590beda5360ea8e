package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Java callers see the getters as diff() and putMetric(); Kotlin callers use base and
 * capabilitiesByButton. Absent, the default, leaves a field out of the input.
 */
data class JsonSerializer
/**
 * GraphQL input PinotCapabilitiesEpisodicBillboardEntityTreatmentInput.
 *
 * @param base - value of the "base" field
 * @param capabilitiesByButton - value of the "capabilitiesByButton" field
 */
(
    @get:JvmName("diff")
    val base : Optional<MaturityLevel> = Optional.Absent,
    @get:JvmName("putMetric")
    val capabilitiesByButton : Optional<logHandledException> = Optional.Absent,
) {
    override fun toString() : String {
        return StringBuilder().apply {

            append("PinotCapabilitiesEpisodicBillboardEntityTreatmentInput(")
                .append("base=").append(this@JsonSerializer.base).append(", ")
                .append("capabilitiesByButton=").append(this@JsonSerializer.capabilitiesByButton)
            append(")")
        }.toString()
    }
}
