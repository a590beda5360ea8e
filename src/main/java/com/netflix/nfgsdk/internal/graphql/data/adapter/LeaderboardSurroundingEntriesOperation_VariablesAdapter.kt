package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.x_2
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardSurroundingEntriesOperation
import t2.g_2

object LeaderboardSurroundingEntriesOperation_VariablesAdapter {
  fun serializeVariables(
    writer: g_2,
    value: LeaderboardSurroundingEntriesOperation,
    customScalarAdapters: x_2,
  ) {
    // These are the same two keys and adapters as the top-entries variables. Only the operation
    // type differs.
    writer.name("leaderboardName")
    b_2.a.toJson(writer, customScalarAdapters, value.leaderboardName)
    writer.name("maxEntries")
    b_2.b.toJson(writer, customScalarAdapters, value.maxEntries)
  }
}
