/*
 * Pairs a __typename with optional LeaderboardEntries, and toString prints the class name as
 * PlayerCentricEntries, without the trailing 2.
 */
package app.ngp

import app.graphql.fragments.LeaderboardEntries

data class PlayerCentricEntries2(
  val __typename: String,
  val leaderboardEntries: LeaderboardEntries?,
) {
  override fun toString(): String =
    "PlayerCentricEntries(__typename=$__typename, leaderboardEntries=$leaderboardEntries)"
}
