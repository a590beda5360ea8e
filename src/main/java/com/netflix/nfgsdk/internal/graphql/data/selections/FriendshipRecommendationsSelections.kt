/*
 * Builds the compiled selection tree for reading friendship recommendations from the current
 * player. The root field ngpCurrentPlayer reads recommendation data only when its __typename is
 * NGPCurrentPlayer. Each recommendation then yields a reason and a player described by four shared
 * fragments. Lists are declared leaf-first because object properties initialize top to bottom, and
 * a parent must not see a child list that is not yet built.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.BlockSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SocialEvidenceSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.CpuMetricsCollectorInitializer
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerFieldsSelections
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.CurrentPlayerMetric
import com.netflix.nfgsdk.internal.graphql.data.type.FriendshipRecommendationType as FriendshipRecommendation
import com.netflix.nfgsdk.internal.graphql.data.type.FriendshipRecommendationReason
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Player

object FriendshipRecommendationsSelections {
  /**
   * All four fragments share the NGPPlayer type condition, so for an NGPPlayer their selections,
   * taken from four shared fragment definitions, apply together. For any other type only
   * __typename is read.
   */
  private val playerFragments: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("NGPPlayer", listOf("NGPPlayer")).selections(
          PlayerFieldsSelections.root).build(),
      CompiledFragment.Builder("NGPPlayer", listOf("NGPPlayer")).selections(
          CpuMetricsCollectorInitializer.fields).build(),
      CompiledFragment.Builder("NGPPlayer", listOf("NGPPlayer")).selections(
          SocialEvidenceSelections.selections).build(),
      CompiledFragment.Builder("NGPPlayer", listOf("NGPPlayer")).selections(
          BlockSelections.fields).build()
  )

  /**
   * Both fields are non-null, so every recommendation must carry a reason and a player.
   */
  private val recommendationFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("recommendationReason", FriendshipRecommendationReason.type.notNull()).build(),
      CompiledField.Builder("player", Player.type.notNull()).selections(playerFragments).build()
  )

  /**
   * friendshipRecommendations is non-null at both levels: the list itself and every element in it
   * must be present.
   */
  private val friendshipFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("friendshipRecommendations", FriendshipRecommendation.type.notNull().list().notNull()).selections(recommendationFields).build()
  )

  /**
   * Without the NGPCurrentPlayer type match, friendshipFields are not read and only __typename
   * remains.
   */
  private val currentPlayerFragments: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("NGPCurrentPlayer", listOf("NGPCurrentPlayer")).selections(friendshipFields).build()
  )

  /**
   * Public root exposed to Java as currentPlayer(). It takes no arguments, so the query needs no
   * variables for this field.
   */
  @JvmStatic
  @get:JvmName("currentPlayer")
  val currentPlayer: List<CompiledSelection> = listOf(
      CompiledField.Builder("ngpCurrentPlayer", CurrentPlayerMetric.metric).selections(currentPlayerFragments).build()
  )
}
