/*
 * Describes the Apollo query for the entries around the player in a leaderboard's previous
 * occurrence. leaderboardName and maxEntries become the variables that the generated variables
 * adapter writes, and the response adapter parses the answer into Data. The answer nests the
 * previous occurrence, its NGPLeaderboard branch and the playerCentricEntries connection that
 * carries the shared leaderboardEntries fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardSurroundingEntriesPrevOccurrenceQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardSurroundingEntriesPrevOccurrenceQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries

/**
 * The entries around the current player's entry in a leaderboard's previous occurrence, at most maxEntries of them.
 */
public data class LeaderboardSurroundingEntriesPrevOccurrenceQuery(
  public val leaderboardName: String,
  public val maxEntries: Int,
) : Query<LeaderboardSurroundingEntriesPrevOccurrenceQuery.Data> {
  /**
   * Apollo can send this id in place of the document text when persisted queries are on.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Both properties are non-null, matching ID! and Int! in the document, so neither can be left
    // out.
    LeaderboardSurroundingEntriesPrevOccurrenceQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> = LeaderboardSurroundingEntriesPrevOccurrenceQuery_ResponseAdapter.Data.obj()

  /**
   * The selections come from PreviousOccurrenceSelections.previousOccurrence and have to describe
   * the same fields as the document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.netflix.nfgsdk.internal.graphql.data.type.Query.type())
      .selections(PreviousOccurrenceSelections.previousOccurrence)
      .build()

  /**
   * Null when the server answers null for ngpLeaderboard_previousOccurrence.
   */
  public data class Data(
    public val ngpLeaderboard_previousOccurrence: NgpLeaderboard_previousOccurrence?,
  ) : Query.Data

  /**
   * onNGPLeaderboard is filled only when __typename is NGPLeaderboard.
   */
  public data class NgpLeaderboard_previousOccurrence(
    public val __typename: String,
    public val onNGPLeaderboard: OnNGPLeaderboard?,
  )

  public data class OnNGPLeaderboard(
    public val name: String,
    public val playerCentricEntries: PlayerCentricEntries?,
  )

  /**
   * With maxEntries = 5, at most five entries come back around the player's entry, each with
   * position, rank, statValueAsInt and the player's public handle through the fragments.
   */
  public data class PlayerCentricEntries(
    public val __typename: String,
    public val leaderboardEntries: LeaderboardEntries,
  )

  /**
   * The ${'$'} in the text below puts a literal dollar sign before each variable name, so Kotlin
   * does not treat it as a template.
   */
  public companion object {
    /** The SHA-256 of the document, as Apollo derives operation ids. */
    public const val OPERATION_ID: String = "198af4f5b649030ac78c924bd037a44970b4eac0225094b8a99f59e9f2eee059"

    /**
     * The fragments that the operation spreads travel in the same text after it.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query LeaderboardSurroundingEntriesPrevOccurrence(${'$'}leaderboardName: ID!, ${'$'}maxEntries: Int!) { ngpLeaderboard_previousOccurrence(leaderboardName: ${'$'}leaderboardName) { __typename ... on NGPLeaderboard { name playerCentricEntries(maxEntries: ${'$'}maxEntries) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValueAsInt player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"

    /**
     * name() returns this, and it equals the name after query in the document.
     */
    public const val OPERATION_NAME: String = "LeaderboardSurroundingEntriesPrevOccurrence"
  }
}
