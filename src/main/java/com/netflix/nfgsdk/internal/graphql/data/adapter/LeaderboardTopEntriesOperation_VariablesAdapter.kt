package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery as LeaderboardTopEntriesOperation

object LeaderboardTopEntriesOperation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: LeaderboardTopEntriesOperation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // maxEntries is written with IntAdapter, which differs from the NullableIntAdapter used for first in the paging
    // variables.
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
    writer.name("maxEntries")
    IntAdapter.toJson(writer, customScalarAdapters, value.maxEntries)
  }
}
