package app.ngp

data class NgpLeaderboardPreviousOccurrence(
  val __typename: String,
  val onNGPLeaderboard: NgpLeaderboard?,
) {
  /**
   * Prints as NgpLeaderboard_previousOccurrence, not under this class name.
   */
  override fun toString(): String =
    "NgpLeaderboard_previousOccurrence(__typename=$__typename, onNGPLeaderboard=$onNGPLeaderboard)"
}
