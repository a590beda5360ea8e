package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.n_2
import com.apollographql.apollo.api.o_2
import com.apollographql.apollo.api.p_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.u_2
import com.apollographql.apollo.api.w_2
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.NgpLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.type.Query
import com.netflix.nfgsdk.internal.graphql.data.type.RecurringState

/**
 * Compiled selections for the leaderboard query.
 */
object LeaderboardSelections {
  /**
   * The recurring-state fields come from RecurringStateFragmentSelections and are read while this
   * object initialises. That list must be ready first, and edits to it change this query too.
   */
  private val recurringStateFields: List<u_2> = listOf(
        o_2.a_2("__typename", q_2.b(GraphQLString.Companion.type())).c(),
        p_2.a_2("NGPLeaderboard_RecurringState", listOf("NGPLeaderboard_RecurringState")).b(
                    com.netflix.nfgsdk.internal.graphql.data.fragment.selections.RecurringStateFragmentSelections.selections()
                ).a()
      )

  private val leaderboardFields: List<u_2> = listOf(
        o_2.a_2("name", q_2.b(GraphQLID.Companion.type())).c(),
        o_2.a_2("totalPlayerEntries", GraphQLInt.Companion.type()).c(),
        o_2.a_2("recurringState", RecurringState.Companion.type()).d(recurringStateFields).c()
      )

  private val leaderboardUnionFields: List<u_2> = listOf(
        o_2.a_2("__typename", q_2.b(GraphQLString.Companion.type())).c(),
        p_2.a_2("NGPLeaderboard", listOf("NGPLeaderboard")).b(leaderboardFields).a()
      )

  /**
   * The leaderboard is chosen by "leaderboardName". Only NGPLeaderboard results carry name,
   * totalPlayerEntries and recurringState, and other types return __typename alone.
   */
  private val leaderboardField: List<u_2> = listOf(
        o_2.a_2("ngpLeaderboard", NgpLeaderboard.Companion.type())
                .b(
                    listOf(
                    n_2.a_2(Query.Companion.ngpLeaderboardNameArgument()).b(w_2("leaderboardName")).a()
                    )
                ).d(leaderboardUnionFields).c()
      )

  @JvmStatic
  public fun selections(): List<u_2> = leaderboardField
}
