package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.x_2
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardBeforeQuery
import t2.g_2

/**
 * Writes leaderboardName, last and before in that order; each name is always written, whatever its
 * value.
 */
object LeaderboardBeforeQueryWriter {
  @JvmStatic
  fun write(
    writer: g_2,
    value: LeaderboardBeforeQuery,
    customScalarAdapters: x_2
  ) {
    writer.name("leaderboardName")
    b_2.a.toJson(writer, customScalarAdapters, value.leaderboardName)
    writer.name("last")
    b_2.k.toJson(writer, customScalarAdapters, value.last)
    writer.name("before")
    b_2.i.toJson(writer, customScalarAdapters, value.before)
  }
}
