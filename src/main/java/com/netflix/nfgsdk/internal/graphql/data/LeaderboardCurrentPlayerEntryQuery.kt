package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Q_2
import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.o_2
import com.apollographql.apollo.api.x_2
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardCurrentPlayerEntryQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardCurrentPlayerEntryQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.LeaderboardCurrentPlayerEntryQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType
import t2.g_2

data class LeaderboardCurrentPlayerEntryQuery(
  val leaderboardName: String
) : Q_2<LeaderboardCurrentPlayerEntryQuery.Data> {
  /**
   * ngpLeaderboard is null when the server returns no leaderboard for the given name.
   */
  data class Data(
    val ngpLeaderboard: NgpLeaderboard?
  ) : Operation.Data

  data class NgpLeaderboard(
    val __typename: String,
    val onNGPLeaderboard: OnNGPLeaderboard?
  )

  /**
   * Filled only when __typename is NGPLeaderboard. currentPlayerEntry may still be null.
   */
  data class OnNGPLeaderboard(
    val name: String,
    val currentPlayerEntry: CurrentPlayerEntry?
  )

  data class CurrentPlayerEntry(
    val __typename: String,
    val leaderboardEntry: com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntry?
  )

  override fun id(): String = "d760c83b-08f3-49bb-be0e-631a207a23ee"

  override fun name(): String = "LeaderboardCurrentPlayerEntry"

  override fun document(): String = documentText()

  override fun serializeVariables(
    writer: g_2,
    scalarAdapters: x_2,
    withDefaults: Boolean
  ) {
    LeaderboardCurrentPlayerEntryQuery_VariablesAdapter.serializeVariables(writer, this, scalarAdapters)
  }

  override fun adapter(): a_2<Data> = b_2.d(LeaderboardCurrentPlayerEntryQuery_ResponseAdapter.Data)

  fun rootField(): o_2 = o_2.a_2("data", QueryType.type())
    .d(LeaderboardCurrentPlayerEntryQuerySelections.root())
    .c()

  companion object {
    // The leaderboardEntry fragment spreads publicUser, so both fragment definitions must be
    // appended to the query text. leaderboardName is declared ID! here, though it is held as a
    // Kotlin String.
    fun documentText(): String = "query LeaderboardCurrentPlayerEntry(${'$'}leaderboardName: ID!) { ngpLeaderboard(leaderboardName: ${'$'}leaderboardName) { __typename ... on NGPLeaderboard { name currentPlayerEntry { __typename ...leaderboardEntry } } } }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValueAsInt player { __typename ...publicUser } }"
  }
}
