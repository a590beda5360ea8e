/*
 * Holds a leaderboard's required name and optional current player entry, printed as
 * OnNGPLeaderboard.
 */
package app.ngp

data class OnNGPLeaderboard3(
    val name: String,
    val currentPlayerEntry: CurrentPlayerEntry2?
) {
    override fun toString(): String = "OnNGPLeaderboard(name=$name, currentPlayerEntry=$currentPlayerEntry)"
}
