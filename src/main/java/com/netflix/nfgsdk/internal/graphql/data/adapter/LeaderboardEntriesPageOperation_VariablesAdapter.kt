/*
 * Serializes the variables of a leaderboard paging query as three named entries into a JSON object
 * the caller has already opened. The entries are written in the fixed order leaderboardName,
 * first, after.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery as LeaderboardEntriesPageOperation

object LeaderboardEntriesPageOperation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: LeaderboardEntriesPageOperation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
    writer.name("first")
    // first and after go through nullable adapters, so an unset page size or cursor is written as
    // JSON null instead of being left out; leaderboardName uses the non-null StringAdapter.
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.first)
    writer.name("after")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.after)
  }
}
