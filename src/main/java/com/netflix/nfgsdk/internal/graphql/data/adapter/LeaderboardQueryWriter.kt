/*
 * Writes the one variable of the current-player leaderboard entry query, leaderboardName, as a
 * required string. The caller supplies the enclosing JSON object around this pair.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryQuery as LeaderboardQuery

object LeaderboardQueryWriter {
  @JvmStatic
  fun write(
    writer: JsonWriter,
    value: LeaderboardQuery,
    customScalarAdapters: CustomScalarAdapters
  ) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
  }
}
