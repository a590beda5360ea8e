package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.x_2
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardEntriesPageOperation
import t2.g_2

object LeaderboardEntriesPageOperation_VariablesAdapter {
  fun serializeVariables(
    writer: g_2,
    value: LeaderboardEntriesPageOperation,
    customScalarAdapters: x_2,
  ) {
    // leaderboardName, first and after each use a separate b_2 adapter, so changing a variable's
    // type means changing its adapter here too.
    writer.name("leaderboardName")
    b_2.a.toJson(writer, customScalarAdapters, value.leaderboardName)
    writer.name("first")
    b_2.k.toJson(writer, customScalarAdapters, value.first)
    writer.name("after")
    b_2.i.toJson(writer, customScalarAdapters, value.after)
  }
}
