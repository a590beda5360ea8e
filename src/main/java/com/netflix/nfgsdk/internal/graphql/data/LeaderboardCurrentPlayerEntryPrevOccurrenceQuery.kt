/*
 * Defines a GraphQL query that fetches, for one named leaderboard, its previous occurrence and the
 * current player's entry in it, plus the immutable classes the response is read into. The caller
 * builds the query with a leaderboard name. Apollo writes that name as the $leaderboardName
 * variable through the variables adapter, sends the document or its fixed id, and parses the reply
 * with the response adapter into Data. Data nests NgpLeaderboardPreviousOccurrence, then
 * OnNGPLeaderboard, then CurrentPlayerEntry. Every nested object reference is nullable, while name
 * and each __typename are not, so readers must null-check at each step.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.PreviousLeaderboardOccurrenceQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardCurrentPlayerEntryPrevOccurrenceQueryVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntry
import com.netflix.nfgsdk.internal.graphql.data.selections.LeaderboardSelections

/**
 * leaderboardName is the only input; it fills $leaderboardName, which is declared ID! and so must
 * be present, and it alone decides equality and hash.
 */
class LeaderboardCurrentPlayerEntryPrevOccurrenceQuery(val leaderboardName: String) : Query<LeaderboardCurrentPlayerEntryPrevOccurrenceQuery.Data> {
  override fun document(): String = getDocument()

  /**
   * Constant operation id tied to this document; it stays valid only while getDocument returns
   * exactly the same text.
   */
  override fun id(): String = "d068fab0-b2d3-43cc-8d78-37ed5c7d5096"

  override fun name(): String = "LeaderboardCurrentPlayerEntryPrevOccurrence"

  /**
   * The root is the "data" field of the schema Query type, with selections taken from
   * LeaderboardSelections, which must describe the same fields as the document.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Query.type()).selections(
          LeaderboardSelections.getSelections()).build()

  /**
   * withTypenames is not passed on; only the writer, this query and the scalar adapters reach the
   * variables adapter.
   */
  override fun serializeVariables(writer: JsonWriter,
      scalarTypeAdapters: CustomScalarAdapters, withTypenames: Boolean) {
    LeaderboardCurrentPlayerEntryPrevOccurrenceQueryVariablesAdapter.serializeVariables(writer, this,
        scalarTypeAdapters)
  }

  override fun adapter(): Adapter<Data> =
      PreviousLeaderboardOccurrenceQuery_ResponseAdapter.DataAdapter.obj()

  override fun toString(): String =
      "LeaderboardCurrentPlayerEntryPrevOccurrenceQuery(leaderboardName=$leaderboardName)"

  /**
   * Two queries compare equal whenever their leaderboard names match, e.g. two separate instances
   * built with "weekly" are equal and share a hash.
   */
  override fun equals(other: Any?): Boolean = this === other || (other is LeaderboardCurrentPlayerEntryPrevOccurrenceQuery
      && leaderboardName == other.leaderboardName)

  override fun hashCode(): Int = leaderboardName.hashCode()

  companion object {
    // One string holds the operation plus the publicUser and leaderboardEntry fragments it uses.
    // Each $ is escaped so Kotlin does not read it as a template. The inline fragment on
    // NGPLeaderboard means name and currentPlayerEntry are selected only when the returned object
    // has that type.
    fun getDocument(): String =
        "query LeaderboardCurrentPlayerEntryPrevOccurrence(\$leaderboardName: ID!) { ngpLeaderboard_previousOccurrence(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name currentPlayerEntry { __typename ...leaderboardEntry } } } }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValueAsInt player { __typename ...publicUser } }"
  }

  /**
   * Top-level result; ngpLeaderboardPreviousOccurrence is null whenever the response field is
   * null.
   */
  class Data(
    val ngpLeaderboardPreviousOccurrence: NgpLeaderboardPreviousOccurrence?,
  ) : Query.Data {
    override fun toString(): String =
        "Data(ngpLeaderboard_previousOccurrence=$ngpLeaderboardPreviousOccurrence)"

    override fun equals(other: Any?): Boolean = this === other ||
        (other is Data &&
        ngpLeaderboardPreviousOccurrence == other.ngpLeaderboardPreviousOccurrence)

    /**
     * Kotlin's hashCode on a nullable value gives 0 for null, so a Data with no previous
     * occurrence hashes to 0.
     */
    override fun hashCode(): Int = ngpLeaderboardPreviousOccurrence.hashCode()
  }

  /**
   * onNGPLeaderboard holds the inline-fragment fields and is null when the object is not an
   * NGPLeaderboard; __typename tells which case applies.
   */
  class NgpLeaderboardPreviousOccurrence(
    val __typename: String,
    val onNGPLeaderboard: OnNGPLeaderboard?,
  ) {
    override fun toString(): String =
        "NgpLeaderboard_previousOccurrence(__typename=$__typename, onNGPLeaderboard=$onNGPLeaderboard)"

    override fun equals(other: Any?): Boolean = this === other ||
        (other is NgpLeaderboardPreviousOccurrence && __typename == other.__typename &&
        onNGPLeaderboard == other.onNGPLeaderboard)

    /**
     * Uses the 31-multiplier hash with null counted as 0: a typename hash h with no fragment gives
     * 31*h.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onNGPLeaderboard?.hashCode() ?: 0)
      return result
    }
  }

  class OnNGPLeaderboard(
    val name: String,
    val currentPlayerEntry: CurrentPlayerEntry?,
  ) {
    override fun toString(): String =
        "OnNGPLeaderboard(name=$name, currentPlayerEntry=$currentPlayerEntry)"

    override fun equals(other: Any?): Boolean = this === other || (other is OnNGPLeaderboard
        && name == other.name && currentPlayerEntry == other.currentPlayerEntry)

    override fun hashCode(): Int {
      var result = name.hashCode()
      result = 31 * result + (currentPlayerEntry?.hashCode() ?: 0)
      return result
    }
  }

  /**
   * leaderboardEntry carries the spread leaderboardEntry fragment, which holds position, rank,
   * statValueAsInt and the player's public identity.
   */
  class CurrentPlayerEntry(
    val __typename: String,
    val leaderboardEntry: LeaderboardEntry?,
  ) {
    override fun toString(): String =
        "CurrentPlayerEntry(__typename=$__typename, leaderboardEntry=$leaderboardEntry)"

    override fun equals(other: Any?): Boolean = this === other || (other is CurrentPlayerEntry &&
        __typename == other.__typename && leaderboardEntry == other.leaderboardEntry)

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (leaderboardEntry?.hashCode() ?: 0)
      return result
    }
  }
}
