package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.CurrentPlayer
import com.netflix.nfgsdk.internal.graphql.data.type.FriendshipRecommendation
import com.netflix.nfgsdk.internal.graphql.data.type.FriendshipRecommendationReason
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Player

object FriendshipRecommendationsSelections {
  private val playerFragments: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("NGPPlayer", listOf("NGPPlayer")).selections(
          com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerSelections.root).build(),
      CompiledFragment.Builder("NGPPlayer", listOf("NGPPlayer")).selections(
          com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerProfileSelections.root).build(),
      CompiledFragment.Builder("NGPPlayer", listOf("NGPPlayer")).selections(
          com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerDetailsSelections.root).build(),
      CompiledFragment.Builder("NGPPlayer", listOf("NGPPlayer")).selections(
          com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerSummarySelections.root).build()
  )

  private val recommendationFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("recommendationReason", FriendshipRecommendationReason.type.notNull()).build(),
      CompiledField.Builder("player", Player.type.notNull()).selections(playerFragments).build()
  )

  private val friendshipFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("friendshipRecommendations", FriendshipRecommendation.type.notNull().list().notNull()).selections(recommendationFields).build()
  )

  private val currentPlayerFragments: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("NGPCurrentPlayer", listOf("NGPCurrentPlayer")).selections(friendshipFields).build()
  )

  @JvmStatic
  @get:JvmName("currentPlayer")
  val currentPlayer: List<CompiledSelection> = listOf(
      CompiledField.Builder("ngpCurrentPlayer", CurrentPlayer.type).selections(currentPlayerFragments).build()
  )
}
