/*
 * Holds a leaderboard name and nullable MoreEntries2; toString labels them OnNGPLeaderboard.
 */
package app.ngp

data class NgpLeaderboardSummary (
    val name : String,
    val moreEntries : MoreEntries2?
) {
    override fun toString(): String = "OnNGPLeaderboard(name=$name, moreEntries=$moreEntries)"
}
