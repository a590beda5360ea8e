/*
 * Writes one field, leaderboardName, into a JSON object the caller has already opened, encoding
 * the query's leaderboardName string through Apollo's StringAdapter with the given scalar
 * adapters.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery as LeaderboardName
import com.apollographql.apollo.api.json.JsonWriter

object LeaderboardNameWriter {
  @JvmStatic
  fun write(
      writer: JsonWriter,
      leaderboardName: LeaderboardName,
      context: CustomScalarAdapters
  ) {
    writer.name("leaderboardName")
    StringAdapter.toJson(
      writer,
      context, leaderboardName.leaderboardName
    )
  }
}
