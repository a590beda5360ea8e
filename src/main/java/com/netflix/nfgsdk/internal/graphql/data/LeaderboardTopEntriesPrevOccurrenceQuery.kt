/*
 * Describes the Apollo query for the top entries of a leaderboard's previous occurrence. Unlike
 * its sibling queries, its data classes carry renamed properties (leaderboard, entries and
 * leaderboardEntriesFragment) for the document's ngpLeaderboard_previousOccurrence, NGPLeaderboard
 * branch and fragment. The mapping between response keys and properties therefore rests on
 * PreviousOccurrenceResponseAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.PreviousOccurrenceResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardTopEntriesPrevOccurrenceQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries
import com.netflix.nfgsdk.internal.graphql.data.selections.StatefulSystemMetricsCollector

/**
 * The top entries of a leaderboard's previous occurrence, at most maxEntries of them.
 */
public data class LeaderboardTopEntriesPrevOccurrenceQuery(
  public val leaderboardName: String,
  public val maxEntries: Int,
) : Query<LeaderboardTopEntriesPrevOccurrenceQuery.PreviousOccurrenceData> {
  /**
   * Apollo can send this id rather than document() when persisted queries are on.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // leaderboardName and maxEntries are both non-null, matching ID! and Int! in the document.
    LeaderboardTopEntriesPrevOccurrenceQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  /**
   * The adapter's PreviousOccurrence reads the answer into PreviousOccurrenceData.
   */
  override fun adapter(): Adapter<PreviousOccurrenceData> = PreviousOccurrenceResponseAdapter.PreviousOccurrence.obj()

  /**
   * The selections returned by StatefulSystemMetricsCollector.set() have to describe the same
   * fields as the document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.netflix.nfgsdk.internal.graphql.data.type.Query.type())
      .selections(StatefulSystemMetricsCollector.set())
      .build()

  /**
   * Null when the leaderboard has no previous occurrence.
   */
  public data class PreviousOccurrenceData(
    public val leaderboard: PreviousLeaderboard?,
  ) : Query.Data

  /**
   * entries is filled only when __typename is NGPLeaderboard.
   */
  public data class PreviousLeaderboard(
    public val __typename: String,
    public val entries: LeaderboardDetails?,
  )

  /**
   * name comes from the NGPLeaderboard branch, and topEntries is null when the server returns null
   * for it.
   */
  public data class LeaderboardDetails(
    public val name: String,
    public val topEntries: TopEntries?,
  )

  /**
   * With maxEntries = 10 the connection holds up to ten edges from the top, each node a
   * leaderboardEntry; pageInfo reports whether more entries follow.
   */
  public data class TopEntries(
    public val __typename: String,
    public val leaderboardEntriesFragment: LeaderboardEntries,
  )

  /**
   * The ${'$'} yields a literal dollar sign, keeping the $ before each GraphQL variable out of
   * Kotlin's template syntax.
   */
  public companion object {
    /** The SHA-256 of the document, as Apollo derives operation ids. */
    public const val OPERATION_ID: String = "a3cf54d78cb8ad71fab4d90cd514727643eb9259bd06c0918b98d446ca44b352"

    /**
     * The fragments that the operation spreads travel in the same text after it.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query LeaderboardTopEntriesPrevOccurrence(${'$'}leaderboardName: ID!, ${'$'}maxEntries: Int!) { ngpLeaderboard_previousOccurrence(leaderboardName: ${'$'}leaderboardName) { __typename ... on NGPLeaderboard { name topEntries(maxEntries: ${'$'}maxEntries) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValueAsInt player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"

    /**
     * The document's own operation name, returned by name().
     */
    public const val OPERATION_NAME: String = "LeaderboardTopEntriesPrevOccurrence"
  }
}
