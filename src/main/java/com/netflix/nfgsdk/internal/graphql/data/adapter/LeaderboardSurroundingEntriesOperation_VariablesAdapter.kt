/*
 * Writes the surrounding-entries leaderboard query's variables, a leaderboard name and a maximum
 * entry count, as two named entries into a JSON object the caller has already opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardSurroundingEntriesQuery as LeaderboardSurroundingEntriesOperation

object LeaderboardSurroundingEntriesOperation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: LeaderboardSurroundingEntriesOperation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
    writer.name("maxEntries")
    // maxEntries is a non-null Int written by IntAdapter, so the output always carries a number
    // here, never JSON null.
    IntAdapter.toJson(writer, customScalarAdapters, value.maxEntries)
  }
}
