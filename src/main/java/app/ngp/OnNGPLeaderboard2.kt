/*
 * A named leaderboard with optional player-centric entries. toString prints the label without the
 * trailing 2.
 */
package app.ngp

public data class OnNGPLeaderboard2(
    public val name: kotlin.String,
    public val playerCentricEntries: PlayerCentricEntries?,
) {
    override fun toString(): kotlin.String =
        "OnNGPLeaderboard(name=$name, playerCentricEntries=$playerCentricEntries)"
}
