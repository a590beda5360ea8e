/*
 * Describes one Apollo query that pages backward through a leaderboard's entries. The
 * constructor's three properties become the variables that serializeVariables writes, the response
 * adapter parses the answer into Data, and rootField hands Apollo the compiled selections. Data
 * nests the leaderboard, its NGPLeaderboard branch and a connection that holds the shared
 * leaderboardEntries fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardMoreEntriesBackwardQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardMoreEntriesBackwardQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries
import com.netflix.nfgsdk.internal.graphql.data.selections.LeaderboardMoreEntriesBackwardQuerySelections

/**
 * Fetches further leaderboard entries before the given cursor.
 */
public data class LeaderboardMoreEntriesBackwardQuery(
  public val leaderboardName: String,
  public val last: Int?,
  public val before: String?,
) : Query<LeaderboardMoreEntriesBackwardQuery.Data> {
  /**
   * Apollo can send this id instead of the full document when persisted queries are in use.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    LeaderboardMoreEntriesBackwardQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  /**
   * obj() lets the generated Data adapter read the response as a JSON object.
   */
  override fun adapter(): Adapter<Data> = LeaderboardMoreEntriesBackwardQuery_ResponseAdapter.Data.obj()

  /**
   * These selections mirror the document's fields; Apollo's normalized cache reads them to store
   * the response.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.netflix.nfgsdk.internal.graphql.data.type.Query.type())
      .selections(LeaderboardMoreEntriesBackwardQuerySelections.ngpLeaderboardSelections)
      .build()

  /**
   * ngpLeaderboard is null when the server returns no leaderboard for the name.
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

  public data class OnNGPLeaderboard(
    public val name: String,
    public val moreEntries: MoreEntries?,
  )

  /**
   * Under the connection convention, passing a page's startCursor as before with last = 20 returns
   * up to 20 entries before it; pageInfo.hasPreviousPage tells whether any remain.
   */
  public data class MoreEntries(
    public val __typename: String,
    public val leaderboardEntries: LeaderboardEntries,
  )

  public companion object {
    /** The SHA-256 of the document, as Apollo derives operation ids. */
    public const val OPERATION_ID: String = "01822d92a4c23e712a3237cb03fb80909d5d6438b81d52daef509156a06cbd45"

    /**
     * The fragments that the operation spreads travel in the same text after it.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query LeaderboardMoreEntriesBackward(${'$'}leaderboardName: ID!, ${'$'}last: Int, ${'$'}before: String) { ngpLeaderboard(leaderboardName: ${'$'}leaderboardName) { __typename ... on NGPLeaderboard { name moreEntries(last: ${'$'}last, before: ${'$'}before) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValueAsInt player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"

    /**
     * Matches the operation name written in the document text; name() returns it.
     */
    public const val OPERATION_NAME: String = "LeaderboardMoreEntriesBackward"
  }
}
