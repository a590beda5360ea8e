/*
 * Names a leaderboard and carries its optional player-centric entries, compared by value.
 */
package app.ngp

data class NgpLeaderboard2(
    val name: String,
    val playerCentricEntries: PlayerCentricEntries2?
) {
    override fun toString(): String = "OnNGPLeaderboard(name=$name, playerCentricEntries=$playerCentricEntries)"
}
