/*
 * Defines the GraphQL query that fetches the current player's entry in the leaderboard named by
 * leaderboardName, along with the response types. Variables go out through LeaderboardQueryWriter,
 * and the reply comes back through LeaderboardAdapters into Data. The entry's fields come from the
 * shared leaderboardEntry fragment, which in turn uses publicUser for the player.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardQueryWriter
import com.netflix.nfgsdk.internal.graphql.data.selections.Leaderboard

data class LeaderboardCurrentPlayerEntryQuery(
  val leaderboardName: String
) : Query<LeaderboardCurrentPlayerEntryQuery.Data> {
  /**
   * ngpLeaderboard is nullable, so callers must handle a reply that carries no leaderboard.
   */
  data class Data(
    val ngpLeaderboard: NgpLeaderboard?
  ) : Query.Data

  /**
   * onNgpLeaderboard is filled only when __typename matches the NGPLeaderboard inline fragment.
   */
  data class NgpLeaderboard(
    val __typename: String,
    val onNgpLeaderboard: OnNgpLeaderboard?
  )

  data class OnNgpLeaderboard(
    val name: String,
    val currentPlayerEntry: CurrentPlayerEntry?
  )

  /**
   * leaderboardEntry holds the fragment's position, rank, statValueAsInt and player fields.
   */
  data class CurrentPlayerEntry(
    val __typename: String,
    val leaderboardEntry: com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntry?
  )

  override fun id(): String = "d760c83b-08f3-49bb-be0e-631a207a23ee"

  override fun name(): String = "LeaderboardCurrentPlayerEntry"

  override fun document(): String = documentText()

  override fun serializeVariables(
    writer: JsonWriter,
    scalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean
  ) {
    // The writer sends leaderboardName as the ID! variable that the document declares.
    LeaderboardQueryWriter.write(writer, this, scalarAdapters)
  }

  override fun adapter(): Adapter<Data> = LeaderboardAdapters.LeaderboardFieldAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Query.type())
    .selections(Leaderboard.selections)
    .build()

  companion object {
    // Both fragment definitions follow the operation, because leaderboardEntry spreads publicUser
    // and each spread fragment has to be defined in the same document.
    fun documentText(): String = "query LeaderboardCurrentPlayerEntry(${'$'}leaderboardName: ID!) { ngpLeaderboard(leaderboardName: ${'$'}leaderboardName) { __typename ... on NGPLeaderboard { name currentPlayerEntry { __typename ...leaderboardEntry } } } }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValueAsInt player { __typename ...publicUser } }"
  }
}
