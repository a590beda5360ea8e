package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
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
  private val playerFragments: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename",
            GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("NGPPlayer",
            listOf("NGPPlayer")).selections(PlayerSummaryFragmentSelections.getSelections()).build(),
    CompiledFragment.Builder("NGPPlayer",
            listOf("NGPPlayer")).selections(PlayerIdentityFragmentSelections.getSelections()).build(),
    CompiledFragment.Builder("NGPPlayer",
            listOf("NGPPlayer")).selections(PlayerAvatarFragmentSelections.getSelections()).build(),
    CompiledFragment.Builder("NGPPlayer",
            listOf("NGPPlayer")).selections(PlayerFriendshipFragmentSelections.getSelections()).build(),
    CompiledFragment.Builder("NGPPlayer",
            listOf("NGPPlayer")).selections(PlayerStatusFragmentSelections.getSelections()).build()
  )

  private val valueFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("value",
            GraphQLString.type).build()
  )

  /**
   * Used for NGPPlayerNotFoundError. lookupFields is an identical but separate list for
   * NGPPlayerLookupError, so the two can change independently.
   */
  private val playerFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename",
            GraphQLString.type.notNull()).build(),
    CompiledField.Builder("playerId",
            GraphQLID.type.notNull()).build(),
    CompiledField.Builder("localizedDescription", LocalizedText.Companion.getType()).selections(valueFields).build()
  )

  private val lookupValueFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("value",
            GraphQLString.type).build()
  )

  private val lookupFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename",
            GraphQLString.type.notNull()).build(),
    CompiledField.Builder("playerId",
            GraphQLID.type.notNull()).build(),
    CompiledField.Builder("localizedDescription", LocalizedText.Companion.getType()).selections(lookupValueFields).build()
  )

  /**
   * __typename decides which branch applies to each entry: a found player, a not-found error or a
   * lookup error. Both error branches still carry playerId and localizedDescription.
   */
  private val typeFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename",
            GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("NGPPlayer",
            listOf("NGPPlayer")).selections(playerFragments).build(),
    CompiledFragment.Builder("NGPPlayerNotFoundError",
            listOf("NGPPlayerNotFoundError")).selections(playerFields).build(),
    CompiledFragment.Builder("NGPPlayerLookupError",
            listOf("NGPPlayerLookupError")).selections(lookupFields).build()
  )

  /**
   * The argument refers to the name "userIds", which has to match a variable the query declares.
   */
  @JvmStatic
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder("ngpPlayers",
            PlayerLookupResult.Companion.getType().notNull().list()).arguments(listOf(CompiledArgument.Builder(Query.Companion.getNgpPlayersUserIds()).value(CompiledVariable("userIds")).build())).selections(typeFields).build()
  )
}
