package app.ngp

/**
 * Holds a leaderboard name plus nullable moreEntries, and prints them under the OnNGPLeaderboard
 * label.
 */
data class OnLeaderboard(
    val name: String,
    val moreEntries: MoreEntries?
) {
    override fun toString(): String = "OnNGPLeaderboard(name=$name, moreEntries=$moreEntries)"
}
