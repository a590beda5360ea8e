/*
 * Fetches one leaderboard by name with a GraphQL query: its name, its total player entries and the
 * recurring-state dates held in the recurringStateEntries fragment. Apollo writes leaderboardName
 * with the variables adapter and parses the reply through LeaderboardInfoQuery_ResponseAdapter
 * into a nested chain: Data, then NgpLeaderboard, then OnNGPLeaderboard, then RecurringState
 * carrying the fragment. Every link down to RecurringState is nullable, so callers must walk the
 * chain with safe calls.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardInfoQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardInfoQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.RecurringStateEntries
import com.netflix.nfgsdk.internal.graphql.data.selections.LeaderboardInfoQuerySelections

public data class LeaderboardInfoQuery(
  public val leaderboardName: String,
) : Query<LeaderboardInfoQuery.Data> {
  override fun id(): String = "453e4072-362e-45b1-b7b8-c7096397ec21"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "LeaderboardInfo"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    LeaderboardInfoQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> = LeaderboardInfoQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.netflix.nfgsdk.internal.graphql.data.type.Query.type())
      .selections(LeaderboardInfoQuerySelections.root())
      .build()

  public data class Data(
    public val ngpLeaderboard: NgpLeaderboard?,
  ) : Query.Data

  /**
   * __typename carries the concrete type of the result. onNGPLeaderboard holds the inline-fragment
   * fields and is nullable, so a result of another type still fits this class.
   */
  public data class NgpLeaderboard(
    public val __typename: String,
    public val onNGPLeaderboard: OnNGPLeaderboard?,
  )

  public data class OnNGPLeaderboard(
    public val name: String,
    public val totalPlayerEntries: Int?,
    public val recurringState: RecurringState?,
  )

  public data class RecurringState(
    public val __typename: String,
    public val recurringStateEntries: RecurringStateEntries,
  )

  public companion object {
    /**
     * The fragment definition follows the operation in the same string, because the server needs
     * both. leaderboardName is sent as an ID! although it is a String here.
     */
    public val OPERATION_DOCUMENT: String
      get() =
        "query LeaderboardInfo(${'$'}leaderboardName: ID!) { ngpLeaderboard(leaderboardName: ${'$'}leaderboardName) { __typename ... on NGPLeaderboard { name totalPlayerEntries recurringState { __typename ...recurringStateEntries } } } }  fragment recurringStateEntries on NGPLeaderboard_RecurringState { nextStartDate startDate }"
  }
}
