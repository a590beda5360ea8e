/*
 * Fetches one leaderboard by name together with its top entries, capped at maxEntries. Apollo
 * identifies the operation through id, document and name. It writes the two variables through
 * serializeVariables, and describes the selection tree through rootField. It then parses the reply
 * with adapter into nested types that follow Data, NgpLeaderboard, OnNGPLeaderboard, TopEntries
 * and the LeaderboardEntries fragment. Each nullable level may come back empty.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardTopEntriesQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardTopEntriesOperation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries
import com.netflix.nfgsdk.internal.graphql.data.selections.LeaderboardTopEntriesQuerySelections

/**
 * The top entries of a leaderboard, at most maxEntries of them.
 */
public data class LeaderboardTopEntriesQuery(
  public val leaderboardName: String,
  public val maxEntries: Int,
) : Query<LeaderboardTopEntriesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The variables adapter is given this query, whose two properties match the document's
    // $leaderboardName and $maxEntries declarations.
    LeaderboardTopEntriesOperation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  /**
   * obj() wraps the generated response adapter so it reads the JSON "data" object into Data.
   */
  override fun adapter(): Adapter<Data> = LeaderboardTopEntriesQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" and typed as the schema's Query type. Its selections must
   * describe the same fields as OPERATION_DOCUMENT for parsing and caching to agree.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.netflix.nfgsdk.internal.graphql.data.type.Query.type())
      .selections(LeaderboardTopEntriesQuerySelections.query)
      .build()

  /**
   * ngpLeaderboard is null whenever the server returns null for the requested name.
   */
  public data class Data(
    public val ngpLeaderboard: NgpLeaderboard?,
  ) : Query.Data

  /**
   * onNGPLeaderboard is filled only when __typename is NGPLeaderboard.
   */
  public data class NgpLeaderboard(
    public val __typename: String,
    public val onNGPLeaderboard: OnNGPLeaderboard?,
  )

  /**
   * topEntries may be null even when the leaderboard itself is found.
   */
  public data class OnNGPLeaderboard(
    public val name: String,
    public val topEntries: TopEntries?,
  )

  /**
   * leaderboardEntries carries the fragment's pageInfo and the edges whose nodes hold each entry's
   * position, rank, statValueAsInt and player.
   */
  public data class TopEntries(
    public val __typename: String,
    public val leaderboardEntries: LeaderboardEntries,
  )

  public companion object {
    /** The SHA-256 of the document, as Apollo derives operation ids. */
    public const val OPERATION_ID: String = "9ddbf2b768081af7d5b88c1a5f0abab497f1857bf392d6dd3b60d04ce4cd3a5c"

    /**
     * The fragments that the operation spreads travel in the same text after it.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query LeaderboardTopEntries(${'$'}leaderboardName: ID!, ${'$'}maxEntries: Int!) { ngpLeaderboard(leaderboardName: ${'$'}leaderboardName) { __typename ... on NGPLeaderboard { name topEntries(maxEntries: ${'$'}maxEntries) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValueAsInt player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"

    /**
     * Must equal the name after "query" in OPERATION_DOCUMENT.
     */
    public const val OPERATION_NAME: String = "LeaderboardTopEntries"
  }
}
