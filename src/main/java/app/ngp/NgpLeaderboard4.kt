/*
 * Pairs a required type name with optional top-entries leaderboard content and prints both under
 * NgpLeaderboard.
 */
package app.ngp

data class NgpLeaderboard4(
    val __typename: String,
    val onNGPLeaderboard: LeaderboardTopEntries?
) {
    override fun toString(): String = "NgpLeaderboard(__typename=$__typename, onNGPLeaderboard=$onNGPLeaderboard)"
}
