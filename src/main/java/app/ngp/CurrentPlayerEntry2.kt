/*
 * Holds one response entry: its GraphQL __typename and a leaderboard-entry fragment that may be
 * null.
 */
package app.ngp

import app.fragments.LeaderboardEntry

data class CurrentPlayerEntry2(
  val __typename: String,
  val leaderboardEntry: LeaderboardEntry?,
) {
  override fun toString(): String =
      "CurrentPlayerEntry(__typename=$__typename, leaderboardEntry=$leaderboardEntry)"
}
