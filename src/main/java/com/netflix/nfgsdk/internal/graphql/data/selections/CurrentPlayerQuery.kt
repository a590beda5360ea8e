/*
 * Builds the compiled selection tree for ngpCurrentPlayer: the player's id and friendships, each
 * with createdAt, an optional readAt and the friend player. Each abstract level starts with
 * __typename. The typename read at runtime decides whether a type-conditioned fragment
 * (NGPCurrentPlayer, NGPPlayer) applies. The friend's fields come from two shared lists that both
 * carry the NGPPlayer condition, so their fields are merged for that type.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.CpuMetricsCollectorInitializer
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.CurrentPlayer
import com.netflix.nfgsdk.internal.graphql.data.type.Friendship
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Player

object CurrentPlayerQuery {
  /**
   * Both fragments carry the same NGPPlayer condition. When __typename is NGPPlayer, the fields of
   * PlayerFragmentSelections.root and CpuMetricsCollectorInitializer.root are read together.
   */
  private val nGPFriendshipFragmentSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("NGPPlayer", listOf("NGPPlayer")).selections(PlayerFragmentSelections.root).build(),
      CompiledFragment.Builder("NGPPlayer", listOf("NGPPlayer")).selections(CpuMetricsCollectorInitializer.root).build()
  )

  private val friendshipsEdgeNodeSelections = listOf(
      CompiledField.Builder("createdAt", DateTime.type.notNull()).build(),
      CompiledField.Builder("readAt", DateTime.type).build(),
      CompiledField.Builder("player", Player.type.notNull()).selections(nGPFriendshipFragmentSelections).build()
  )

  /**
   * The friendships type reads as [Friendship!]!. The first notNull applies to each element, then
   * list wraps it, then the last notNull applies to the list itself. Changing the order changes
   * which level may be null.
   */
  private val ngpCurrentPlayerFragmentSelections = listOf(
      CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("friendships", Friendship.Companion.type().notNull().list().notNull()).selections(friendshipsEdgeNodeSelections).build()
  )

  private val ngpCurrentPlayerFragment: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("NGPCurrentPlayer", listOf("NGPCurrentPlayer")).selections(ngpCurrentPlayerFragmentSelections).build()
  )

  @JvmStatic
  @get:JvmName("putMetric")
  val query: List<CompiledSelection> = listOf(
      CompiledField.Builder("ngpCurrentPlayer", CurrentPlayer.Companion.type()).selections(ngpCurrentPlayerFragment).build()
  )
}
