/*
 * Pairs a type name with optional more-entries leaderboard content. It prints both under the label
 * NgpLeaderboard_previousOccurrence.
 */
package app.ngp

data class NgpLeaderboardPreviousOccurrence3(
    val __typename: String,
    val onNGPLeaderboard: LeaderboardMoreEntries?,
) {
    override fun toString(): String =
        "NgpLeaderboard_previousOccurrence(__typename=$__typename, onNGPLeaderboard=$onNGPLeaderboard)"
}
