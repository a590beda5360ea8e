/*
 * Describes the response shape of the ngpLeaderboard_previousOccurrence query field. It binds the
 * leaderboard name from the leaderboardName variable, as Leaderboard does, but through the
 * argument from Query.secondLeaderboardName(). From the matched NGPLeaderboard fragment it reads
 * the name, an optional player count and an optional recurring state whose fields come from
 * StartDateSelections. The lists are declared innermost first because object properties initialise
 * in source order.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.StartDateSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardRecurringStateMetric
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboardArguments
import com.netflix.nfgsdk.internal.graphql.data.type.Query

/**
 * Selections of the `ngpLeaderboard_previousOccurrence` field.
 */
object LeaderboardPreviousOccurrence {
  /**
   * __typename is fetched so the parser can test the recurring state against the
   * NGPLeaderboard_RecurringState condition before applying StartDateSelections.root.
   */
  private val recurringStateSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull())
      .build(),
    CompiledFragment.Builder("NGPLeaderboard_RecurringState", listOf("NGPLeaderboard_RecurringState"))
      .selections(StartDateSelections.root)
      .build()
  )

  /**
   * Only name is non-null, so totalPlayerEntries and recurringState may come back null, and code
   * reading them must handle their absence.
   */
  private val leaderboardFieldSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("name", GraphQLID.type.notNull())
      .build(),
    CompiledField.Builder("totalPlayerEntries", GraphQLInt.type)
      .build(),
    CompiledField.Builder("recurringState", LeaderboardRecurringStateMetric.metric)
      .selections(recurringStateSelections)
      .build()
  )

  /**
   * If the returned __typename is not NGPLeaderboard, the fragment is skipped and only the type
   * name is read.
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
    CompiledField.Builder("ngpLeaderboard_previousOccurrence", NGPLeaderboardArguments.leaderboardType)
      .arguments(listOf(
        CompiledArgument.Builder(Query.secondLeaderboardName()).value(CompiledVariable("leaderboardName")).build()
      ))
      .selections(leaderboardFragmentSelections)
      .build()
  )
}
