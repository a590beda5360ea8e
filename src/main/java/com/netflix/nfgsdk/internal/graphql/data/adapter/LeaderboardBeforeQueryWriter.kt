/*
 * Does the backward counterpart of the forward query writer. leaderboardName, last and before are
 * written as bare name/value pairs into an object that the caller opens and closes.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardPrevOccurrenceQuery as LeaderboardBeforeQuery

object LeaderboardBeforeQueryWriter {
  @JvmStatic
  fun write(
    writer: JsonWriter,
    value: LeaderboardBeforeQuery,
    customScalarAdapters: CustomScalarAdapters
  ) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
    // A null last or before becomes a JSON null and is not dropped. Only leaderboardName uses the
    // non-null StringAdapter.
    writer.name("last")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.last)
    writer.name("before")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.before)
  }
}
