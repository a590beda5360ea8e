package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.n_2
import com.apollographql.apollo.api.o_2
import com.apollographql.apollo.api.p_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.u_2
import com.apollographql.apollo.api.w_2
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerAvatarFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerFriendshipFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerIdentityFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerStatusFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerSummaryFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedText
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerLookupResult
import com.netflix.nfgsdk.internal.graphql.data.type.Query

/**
 * Selection set of the ngpPlayers query.
 */
object PlayersSelections {
  /**
   * All five fragments apply to NGPPlayer, so their fields merge into one player object. A field
   * requested by two of them must match in type and arguments.
   */
  private val playerFragments: List<u_2> = listOf(
    o_2.a_2("__typename",
            q_2.b(GraphQLString.Companion.getType())).c(),
    p_2.a_2("NGPPlayer",
            listOf("NGPPlayer")).b(PlayerSummaryFragmentSelections.getSelections()).a(),
    p_2.a_2("NGPPlayer",
            listOf("NGPPlayer")).b(PlayerIdentityFragmentSelections.getSelections()).a(),
    p_2.a_2("NGPPlayer",
            listOf("NGPPlayer")).b(PlayerAvatarFragmentSelections.getSelections()).a(),
    p_2.a_2("NGPPlayer",
            listOf("NGPPlayer")).b(PlayerFriendshipFragmentSelections.getSelections()).a(),
    p_2.a_2("NGPPlayer",
            listOf("NGPPlayer")).b(PlayerStatusFragmentSelections.getSelections()).a()
  )

  private val valueFields: List<u_2> = listOf(
    o_2.a_2("value",
            GraphQLString.Companion.getType()).c()
  )

  /**
   * Used for NGPPlayerNotFoundError. lookupFields is an identical but separate list for
   * NGPPlayerLookupError, so the two can change independently.
   */
  private val playerFields: List<u_2> = listOf(
    o_2.a_2("__typename",
            q_2.b(GraphQLString.Companion.getType())).c(),
    o_2.a_2("playerId",
            q_2.b(GraphQLID.Companion.getType())).c(),
    o_2.a_2("localizedDescription", LocalizedText.Companion.getType()).d(valueFields).c()
  )

  private val lookupValueFields: List<u_2> = listOf(
    o_2.a_2("value",
            GraphQLString.Companion.getType()).c()
  )

  private val lookupFields: List<u_2> = listOf(
    o_2.a_2("__typename",
            q_2.b(GraphQLString.Companion.getType())).c(),
    o_2.a_2("playerId",
            q_2.b(GraphQLID.Companion.getType())).c(),
    o_2.a_2("localizedDescription", LocalizedText.Companion.getType()).d(lookupValueFields).c()
  )

  /**
   * __typename decides which branch applies to each entry: a found player, a not-found error or a
   * lookup error. Both error branches still carry playerId and localizedDescription.
   */
  private val typeFields: List<u_2> = listOf(
    o_2.a_2("__typename",
            q_2.b(GraphQLString.Companion.getType())).c(),
    p_2.a_2("NGPPlayer",
            listOf("NGPPlayer")).b(playerFragments).a(),
    p_2.a_2("NGPPlayerNotFoundError",
            listOf("NGPPlayerNotFoundError")).b(playerFields).a(),
    p_2.a_2("NGPPlayerLookupError",
            listOf("NGPPlayerLookupError")).b(lookupFields).a()
  )

  /**
   * The argument refers to the name "userIds", which has to match a variable the query declares.
   */
  @JvmStatic
  val selections: List<u_2> = listOf(
    o_2.a_2("ngpPlayers",
            q_2.a(q_2.b(PlayerLookupResult.Companion.getType()))).b(listOf(n_2.a_2(Query.Companion.getNgpPlayersUserIds()).b(w_2("userIds")).a())).d(typeFields).c()
  )
}
