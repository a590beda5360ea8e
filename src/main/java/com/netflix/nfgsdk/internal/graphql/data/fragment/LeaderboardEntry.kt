/*
 * Holds one leaderboard row from a GraphQL response: its position, rank and integer stat value,
 * and the player who holds that row.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Model of the leaderboardEntry fragment on NGPLeaderboard_Entry; player holds the publicUser
 * fragment read from the same object as its __typename.
 */
data class LeaderboardEntry(
  val position: Int,
  val rank: Int,
  val statValueAsInt: Int,
  val player: Player
) : Fragment.Data {
  data class Player(
    val __typename: String,
    val playerInfo: PublicUser
  )
}
