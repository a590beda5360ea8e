/*
 * Sends the stored entries as metric pairs in one MetricsQuery and returns the metrics value as a
 * string; a response without data fails through dataOrThrow instead of returning null.
 */
package com.netflix.nfgsdk.internal.a

import com.apollographql.apollo.api.Optional
import com.netflix.mediaclient.util.GsonProvider as SystemMetricsLoggerDelegate
import com.netflix.nfgsdk.internal.graphql.client.QueryExecutor
import com.netflix.nfgsdk.internal.graphql.data.MetricsQuery
import com.netflix.nfgsdk.internal.graphql.data.type.MetricPair

class CompositeMetrics(
    private val metricEntries: Map<String, String>,
    private val executor: QueryExecutor
) {
    suspend fun getMetric(): String? {
        val value = executor.execute(MetricsQuery(metricPairs()))
            .dataOrThrow()
            .metrics
            .value
        // Non-string values are returned as their JSON form
        return when (value) {
            is String -> value
            // A null value stays null instead of going through Gson, which would give the text
            // "null".
            null -> null
            else -> SystemMetricsLoggerDelegate.gson().toJson(value)
        }
    }

    /**
     * Each entry becomes one pair with both fields marked present; an empty map sends an empty
     * list.
     */
    private fun metricPairs() = metricEntries.map { (key, value) ->
        MetricPair(
            key = Optional.Present(key),
            value = Optional.Present(value)
        )
    }
}
