/*
 * Describes the Apollo query that pages forward through the entries of a leaderboard's previous
 * occurrence. leaderboardName, first and after become the variables that
 * LeaderboardAfterQueryWriter writes, and CpuFrequencyMetrics.PreviousOccurrenceAdapter parses the
 * answer into Data. The response nests the previous occurrence, its NGPLeaderboard branch and a
 * connection that carries the shared leaderboardEntries fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.CpuFrequencyMetrics
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardAfterQueryWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries
import com.netflix.nfgsdk.internal.graphql.data.selections.PreviousOccurrenceAfter

/**
 * Fetches further entries of a leaderboard's previous occurrence after the given cursor.
 */
public data class LeaderboardMoreEntriesForwardPrevOccurrenceQuery(
  public val leaderboardName: String,
  public val first: Int?,
  public val after: String?,
) : Query<LeaderboardMoreEntriesForwardPrevOccurrenceQuery.Data> {
  override fun id(): String = OPERATION_ID

  /**
   * Returns the full text with its fragments, which Apollo sends when it does not send the id
   * alone.
   */
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    LeaderboardAfterQueryWriter.write(writer, this, customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> = CpuFrequencyMetrics.PreviousOccurrenceAdapter.obj()

  /**
   * PreviousOccurrenceAfter.rootFields has to list the same fields the document asks for, because
   * Apollo's cache reads the response by them.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.netflix.nfgsdk.internal.graphql.data.type.Query.type())
      .selections(PreviousOccurrenceAfter.rootFields)
      .build()

  /**
   * The property keeps the server's field name, ngpLeaderboard_previousOccurrence, and is null
   * when the response gives null there.
   */
  public data class Data(
    public val ngpLeaderboard_previousOccurrence: NgpLeaderboardPreviousOccurrence?,
  ) : Query.Data

  /**
   * onNGPLeaderboard is filled only when __typename is NGPLeaderboard.
   */
  public data class NgpLeaderboardPreviousOccurrence(
    public val __typename: String,
    public val onNGPLeaderboard: OnNGPLeaderboard?,
  )

  public data class OnNGPLeaderboard(
    public val name: String,
    public val moreEntries: MoreEntries?,
  )

  /**
   * Under the connection convention, first = 20 with after set to a page's endCursor returns up to
   * 20 entries after it; pageInfo.hasNextPage tells whether more follow.
   */
  public data class MoreEntries(
    public val __typename: String,
    public val moreEntriesFragment: LeaderboardEntries,
  )

  /**
   * The ${'$'} in the document text yields a literal dollar sign, so the variable names reach the
   * server intact instead of being read as Kotlin templates.
   */
  public companion object {
    /** The SHA-256 of the document, as Apollo derives operation ids. */
    public const val OPERATION_ID: String = "48aef6dc70f2f587156e15bdc6ef50d516224d6bb90ff0be34a3694b46fbd66b"

    /**
     * The fragments that the operation spreads travel in the same text after it.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query LeaderboardMoreEntriesForwardPrevOccurrence(${'$'}leaderboardName: ID!, ${'$'}first: Int, ${'$'}after: String) { ngpLeaderboard_previousOccurrence(leaderboardName: ${'$'}leaderboardName) { __typename ... on NGPLeaderboard { name moreEntries(first: ${'$'}first, after: ${'$'}after) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValueAsInt player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"

    /**
     * Matches the operation name written in the document text; name() returns it.
     */
    public const val OPERATION_NAME: String = "LeaderboardMoreEntriesForwardPrevOccurrence"
  }
}
