/*
 * Holds the optional base value of the GraphQL input
 * PinotCapabilitiesTrailerWithAppIconEntityTreatmentInput. Because the default is Optional.Absent,
 * an instance can be built with no arguments.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class LocalNotificationScheduled
/**
 * GraphQL input PinotCapabilitiesTrailerWithAppIconEntityTreatmentInput.
 *
 * @param base - value of the "base" field
 */
(
    @get:JvmName("set")
    val base : Optional<MaturityLevel> = Optional.Absent,
) {
    override fun toString() : String {
        return StringBuilder().apply {

            // Inside apply the receiver is the builder, so the field is reached through
            // this@LocalNotificationScheduled.
            append("PinotCapabilitiesTrailerWithAppIconEntityTreatmentInput(")
                .append("base=").append(this@LocalNotificationScheduled.base)
            append(")")
        }.toString()
    }
}
