/*
 * Holds a leaderboard's name together with its optional MoreEntries value.
 */
package app.ngp

data class OnNGPLeaderboard(
  val name: String,
  val moreEntries: MoreEntries?,
)
