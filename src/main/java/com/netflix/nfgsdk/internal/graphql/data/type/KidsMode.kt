/*
 * Holds the optional base value of the GraphQL input
 * PinotCapabilitiesPrePostPlayCountdownButtonInput. Java callers see its getter as
 * CompositeMetrics().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class KidsMode
/**
 * GraphQL input PinotCapabilitiesPrePostPlayCountdownButtonInput.
 *
 * @param base - value of the "base" field
 */
(
    @get:JvmName("CompositeMetrics")
    val base : Optional<getLoggingSchema> = Optional.Absent,
) {
    // The result is the schema name and an opening parenthesis, then base= and the Optional's own
    // text, then a closing parenthesis.
    override fun toString() : String {
        return StringBuilder().apply {

            append("PinotCapabilitiesPrePostPlayCountdownButtonInput(")
                .append("base=").append(this@KidsMode.base)
            append(")")
        }.toString()
    }
}
