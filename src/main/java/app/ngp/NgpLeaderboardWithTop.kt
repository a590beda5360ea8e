/*
 * Holds a leaderboard name and nullable TopEntries; toString labels them OnNGPLeaderboard.
 */
package app.ngp

data class NgpLeaderboardWithTop (
    val name : String,
    val topEntries : TopEntries?
) {
    override fun toString(): String = "OnNGPLeaderboard(name=$name, topEntries=$topEntries)"
}
