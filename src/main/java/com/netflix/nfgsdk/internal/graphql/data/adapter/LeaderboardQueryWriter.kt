package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.x_2
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardQuery
import t2.g_2

/**
 * Writes only the leaderboardName variable, with no paging arguments, unlike the before and after
 * writers.
 */
object LeaderboardQueryWriter {
  @JvmStatic
  fun write(
    writer: g_2,
    value: LeaderboardQuery,
    customScalarAdapters: x_2
  ) {
    writer.name("leaderboardName")
    b_2.a.toJson(writer, customScalarAdapters, value.leaderboardName)
  }
}
