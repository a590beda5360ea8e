/*
 * Writes the three variables of the forward leaderboard page query as bare name/value pairs, in
 * the order leaderboardName, first, after. The caller opens and closes the surrounding JSON
 * object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardPrevOccurrenceQuery as LeaderboardAfterQuery

object LeaderboardAfterQueryWriter {
  @JvmStatic
  fun write(
    writer: JsonWriter,
    value: LeaderboardAfterQuery,
    customScalarAdapters: CustomScalarAdapters
  ) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
    // first and after go through nullable adapters, so a null value is written as an explicit JSON
    // null and the key is still emitted.
    writer.name("first")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.first)
    writer.name("after")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.after)
  }
}
