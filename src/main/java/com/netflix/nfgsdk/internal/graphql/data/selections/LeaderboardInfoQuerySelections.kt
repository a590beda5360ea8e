/*
 * Builds the leaderboard query's selection tree from the bottom up. recurringStateFields wraps
 * StartDateSelections.root, leaderboardFields adds name and totalPlayerEntries,
 * leaderboardUnionFields applies them under an NGPLeaderboard condition, and leaderboardField
 * attaches it all to ngpLeaderboard. Each list is declared above the one that uses it, because
 * object vals initialize top to bottom and an earlier read would see an unassigned value. root()
 * returns the top list.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboardArguments
import com.netflix.nfgsdk.internal.graphql.data.type.Query
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardRecurringStateMetric

/**
 * Compiled selections for the leaderboard query.
 */
object LeaderboardInfoQuerySelections {
  /**
   * The recurring-state fields come from RecurringStateFragmentSelections and are read while this
   * object initialises. That list must be ready first, and edits to it change this query too.
   */
  private val recurringStateFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("NGPLeaderboard_RecurringState", listOf("NGPLeaderboard_RecurringState")).selections(
                    com.netflix.nfgsdk.internal.graphql.data.fragment.selections.StartDateSelections.root
                ).build()
      )

  /**
   * name is non-null. totalPlayerEntries and recurringState are nullable, so a leaderboard without
   * a count or recurring state still parses, with those fields null.
   */
  private val leaderboardFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("name", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("totalPlayerEntries", GraphQLInt.type).build(),
        CompiledField.Builder("recurringState", LeaderboardRecurringStateMetric.metric).selections(recurringStateFields).build()
      )

  /**
   * __typename is selected next to the fragment so that the NGPLeaderboard type condition can be
   * checked against the response.
   */
  private val leaderboardUnionFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("NGPLeaderboard", listOf("NGPLeaderboard")).selections(leaderboardFields).build()
      )

  /**
   * The leaderboard is chosen by "leaderboardName". Only NGPLeaderboard results carry name,
   * totalPlayerEntries and recurringState, and other types return __typename alone.
   */
  private val leaderboardField: List<CompiledSelection> = listOf(
        CompiledField.Builder("ngpLeaderboard", NGPLeaderboardArguments.leaderboardType)
                .arguments(
                    listOf(
                    CompiledArgument.Builder(Query.firstLeaderboardName()).value(CompiledVariable("leaderboardName")).build()
                    )
                ).selections(leaderboardUnionFields).build()
      )

  @JvmStatic
  public fun root(): List<CompiledSelection> = leaderboardField
}
