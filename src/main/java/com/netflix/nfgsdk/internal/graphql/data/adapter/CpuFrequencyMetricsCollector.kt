/*
 * Writes the LeaderboardTopEntriesQuery variables as two name/value pairs, leaderboardName as a
 * non-null string and then maxEntries as an int, into a JSON object that the caller has already
 * opened and closes afterwards.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object CpuFrequencyMetricsCollector {
    @JvmStatic
    fun write(
        writer: JsonWriter,
        value: com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        writer.name("leaderboardName")
        StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)

        writer.name("maxEntries")
        IntAdapter.toJson(writer, customScalarAdapters, value.maxEntries)
    }
}
