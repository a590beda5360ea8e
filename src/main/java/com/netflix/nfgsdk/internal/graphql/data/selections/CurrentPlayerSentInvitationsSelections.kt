/*
 * Describes the selection shape of the ngpCurrentPlayer query field down to each sent friendship
 * invitation and its receiver. The nesting runs from ngpCurrentPlayer to an NGPCurrentPlayer
 * fragment with id and friendshipSentInvitations, then to createdAt and receiver on each
 * invitation. The receiver's fields are reused from PlayerFieldsSelections.root. Each list
 * references the one declared above it, so the declaration order is required for initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerFieldsSelections
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_SentInvitation as FriendshipInvitation
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.CurrentPlayerMetric
import com.netflix.nfgsdk.internal.graphql.data.type.Player as NGPPlayer

/**
 * Compiled selections for the current player's sent friendship invitations.
 */
public object CurrentPlayerSentInvitationsSelections {
  /**
   * The shared player fields sit behind a fragment guarded by __typename, so they apply only when
   * the receiver's returned type is NGPPlayer.
   */
  private val playerFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("NGPPlayer", listOf("NGPPlayer")).selections(PlayerFieldsSelections.root).build()
  )

  private val metricFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("createdAt", DateTime.type.notNull()).build(),
    CompiledField.Builder("receiver", NGPPlayer.type.notNull()).selections(playerFields).build()
  )

  /**
   * Both the list and its elements are notNull: an empty list fits the shape, but a null list or a
   * null entry does not.
   */
  private val friendshipFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("friendshipSentInvitations",
        FriendshipInvitation.type.notNull().list().notNull()).selections(metricFields).build()
  )

  private val currentPlayerFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("NGPCurrentPlayer", listOf("NGPCurrentPlayer")).selections(friendshipFields).build()
  )

  /**
   * Unlike the fields nested inside it, ngpCurrentPlayer has no notNull, so a null current player
   * is accepted and the nested selections are then skipped.
   */
  private val ngpCurrentPlayerFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("ngpCurrentPlayer", CurrentPlayerMetric.metric).selections(currentPlayerFields).build()
  )

  @JvmStatic
  public val currentPlayer: List<CompiledSelection>
    get() {
      return ngpCurrentPlayerFields
    }
}
