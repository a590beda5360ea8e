/*
 * Holds a previous-occurrence result: its __typename and the leaderboard fields, which may be
 * null.
 */
package app.ngp

data class NgpLeaderboardPreviousOccurrence4(
  val __typename: String,
  val onNGPLeaderboard: OnNGPLeaderboard2?,
) {
  override fun toString(): String =
      "NgpLeaderboard_previousOccurrence(__typename=$__typename, onNGPLeaderboard=$onNGPLeaderboard)"
}
