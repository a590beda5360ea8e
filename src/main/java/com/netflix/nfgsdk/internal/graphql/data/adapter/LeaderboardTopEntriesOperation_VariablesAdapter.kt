package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.x_2
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesOperation
import t2.g_2

object LeaderboardTopEntriesOperation_VariablesAdapter {
  fun serializeVariables(
    writer: g_2,
    value: LeaderboardTopEntriesOperation,
    customScalarAdapters: x_2,
  ) {
    // maxEntries is written with b_2.b, which differs from the b_2.k used for first in the paging
    // variables.
    writer.name("leaderboardName")
    b_2.a.toJson(writer, customScalarAdapters, value.leaderboardName)
    writer.name("maxEntries")
    b_2.b.toJson(writer, customScalarAdapters, value.maxEntries)
  }
}
