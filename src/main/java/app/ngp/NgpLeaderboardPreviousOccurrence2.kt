/*
 * Pairs a __typename with an optional LeaderboardEntry. toString prints GraphQL-style names rather
 * than the class name.
 */
package app.ngp

public data class NgpLeaderboardPreviousOccurrence2(
    public val __typename: kotlin.String,
    public val onNGPLeaderboard: LeaderboardEntry?,
) {
    override fun toString(): kotlin.String =
        "NgpLeaderboard_previousOccurrence(__typename=$__typename, onNGPLeaderboard=$onNGPLeaderboard)"
}
