package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.x_2
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardAfterQuery
import t2.g_2

/**
 * Same shape as the before writer, with first and after in place of last and before.
 */
object LeaderboardAfterQueryWriter {
  @JvmStatic
  fun write(
    writer: g_2,
    value: LeaderboardAfterQuery,
    customScalarAdapters: x_2
  ) {
    writer.name("leaderboardName")
    b_2.a.toJson(writer, customScalarAdapters, value.leaderboardName)
    writer.name("first")
    b_2.k.toJson(writer, customScalarAdapters, value.first)
    writer.name("after")
    b_2.i.toJson(writer, customScalarAdapters, value.after)
  }
}
