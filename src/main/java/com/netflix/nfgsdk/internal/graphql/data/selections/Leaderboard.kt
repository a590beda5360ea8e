/*
 * Describes the response shape of the ngpLeaderboard query field, whose leaderboard name argument
 * is bound from the leaderboardName variable. The private lists nest from the inside out: the
 * NGPLeaderboard fragment reads name and currentPlayerEntry, and that entry applies the
 * NGPLeaderboard_Entry fragment, whose fields come from LeaderboardEntrySelections. Each list must
 * be declared before the list that uses it, since object properties initialise in source order.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.LeaderboardEntrySelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Authenticator as LeaderboardEntry
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboardArguments
import com.netflix.nfgsdk.internal.graphql.data.type.Query

/**
 * Selections of the `ngpLeaderboard` field.
 */
object Leaderboard {
  /**
   * Selecting __typename lets the parser decide whether the NGPLeaderboard_Entry fragment applies
   * to the returned entry, and the entry's fields are delegated to
   * LeaderboardEntrySelections.root().
   */
  private val entryFragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull())
      .build(),
    CompiledFragment.Builder("NGPLeaderboard_Entry", listOf("NGPLeaderboard_Entry"))
      .selections(LeaderboardEntrySelections.root())
      .build()
  )

  /**
   * name is required, but currentPlayerEntry has no notNull, so a response with no entry for the
   * player parses as null rather than failing.
   */
  private val leaderboardFieldSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("name", GraphQLID.type.notNull())
      .build(),
    CompiledField.Builder("currentPlayerEntry", LeaderboardEntry.type)
      .selections(entryFragmentSelections)
      .build()
  )

  /**
   * The NGPLeaderboard fragment's fields are read only when the returned __typename matches
   * NGPLeaderboard.
   */
  private val leaderboardFragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull())
      .build(),
    CompiledFragment.Builder("NGPLeaderboard", listOf("NGPLeaderboard"))
      .selections(leaderboardFieldSelections)
      .build()
  )

  @JvmStatic
  @get:JvmName("selections")
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder("ngpLeaderboard", NGPLeaderboardArguments.leaderboardType)
      .arguments(listOf(
        CompiledArgument.Builder(Query.firstLeaderboardName()).value(CompiledVariable("leaderboardName")).build()
      ))
      .selections(leaderboardFragmentSelections)
      .build()
  )
}
