package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.x_2
import t2.g_2

object CpuFrequencyMetricsCollector {
    @JvmStatic
    fun write(
        writer: g_2,
        value: com.netflix.nfgsdk.internal.graphql.data.LeaderboardQuery,
        customScalarAdapters: x_2,
    ) {
        // The key strings are fixed literals, so renaming the properties on LeaderboardQuery does
        // not change the written keys.
        writer.name("leaderboardName")
        b_2.a.toJson(writer, customScalarAdapters, value.leaderboardName)

        writer.name("maxEntries")
        b_2.b.toJson(writer, customScalarAdapters, value.maxEntries)
    }
}
