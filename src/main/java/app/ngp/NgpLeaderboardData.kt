package app.ngp

/**
 * Pairs a typename with a nullable leaderboard value; toString prints both under the
 * NgpLeaderboard label.
 */
data class NgpLeaderboardData(
    val __typename: String,
    val onNGPLeaderboard: NgpLeaderboard?
) {
    override fun toString(): String = "NgpLeaderboard(__typename=$__typename, onNGPLeaderboard=$onNGPLeaderboard)"
}
