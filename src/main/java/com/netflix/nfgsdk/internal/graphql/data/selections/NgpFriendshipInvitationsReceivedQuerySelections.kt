/*
 * Builds the selection tree for a current player's received friendship invitations.
 * ngpCurrentPlayer applies an NGPCurrentPlayer fragment that selects id and the invitation list,
 * and each invitation selects createdAt, readAt and its sender. The sender selects __typename plus
 * four NGPPlayer fragments, whose fields come from PlayerFieldsSelections.root,
 * CpuMetricsCollectorInitializer.fields, SocialEvidenceSelections.selections and
 * BlockSelections.fields. PlayerFieldsSelections.root is empty, so that fragment adds nothing
 * here, and the sender's fields come from the other three. All lists are private except
 * currentPlayer, which exposes the outermost one.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SocialEvidenceSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerFieldsSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.CpuMetricsCollectorInitializer
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.BlockSelections
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.VolleyLog as FriendshipInvitation
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.CurrentPlayerMetric
import com.netflix.nfgsdk.internal.graphql.data.type.Player as NGPPlayer

/**
 * Compiled selections for the ngpCurrentPlayer field.
 */
object NgpFriendshipInvitationsReceivedQuerySelections {
  /**
   * Object vals initialize top to bottom, so every list here must follow the lists it uses. All
   * four fragments share the NGPPlayer condition, so each one applies to every sender and their
   * fields combine.
   */
  private val playerFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("NGPPlayer", listOf(
      "NGPPlayer"
      )).selections(PlayerFieldsSelections.root).build(),
      CompiledFragment.Builder("NGPPlayer", listOf(
      "NGPPlayer"
      )).selections(CpuMetricsCollectorInitializer.fields).build(),
      CompiledFragment.Builder("NGPPlayer", listOf(
      "NGPPlayer"
      )).selections(SocialEvidenceSelections.selections).build(),
      CompiledFragment.Builder("NGPPlayer", listOf(
      "NGPPlayer"
      )).selections(BlockSelections.fields).build()
  )

  /**
   * readAt is the only nullable field here. createdAt and sender must be present or parsing fails.
   */
  private val messageFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("createdAt", DateTime.type.notNull()).build(),
      CompiledField.Builder("readAt", DateTime.type).build(),
      CompiledField.Builder("sender", NGPPlayer.type.notNull()).selections(playerFields).build()
  )

  /**
   * The invitation list and its items are notNull, so an empty list is the only way to express
   * that there are no invitations.
   */
  private val friendFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("friendshipReceivedInvitations", FriendshipInvitation.type.notNull().list().notNull()).selections(messageFields).build()
  )

  /**
   * The fragment applies only when __typename is NGPCurrentPlayer. Its fields are not read for any
   * other type.
   */
  private val currentPlayerFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("NGPCurrentPlayer", listOf(
      "NGPCurrentPlayer"
      )).selections(friendFields).build()
  )

  /**
   * ngpCurrentPlayer itself is nullable, so a missing player parses as null instead of failing.
   */
  private val ngpCurrentPlayerFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("ngpCurrentPlayer", CurrentPlayerMetric.metric).selections(currentPlayerFields).build()
  )

  @JvmStatic
  val currentPlayer: List<CompiledSelection>
    get() = ngpCurrentPlayerFields
}
