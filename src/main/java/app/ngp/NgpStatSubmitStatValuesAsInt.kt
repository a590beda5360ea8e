/*
 * Holds a __typename and a required StatOutcome from an integer stat submission. toString uses the
 * GraphQL-style field name.
 */
package app.ngp

import app.stats.StatOutcome

public data class NgpStatSubmitStatValuesAsInt(
    public val __typename: kotlin.String,
    public val statOutcome: StatOutcome,
) {
    override fun toString(): kotlin.String =
        "NgpStat_submitStatValuesAsInt(__typename=$__typename, statOutcome=$statOutcome)"
}
