/*
 * Reads the first item's metric value from a SystemMetrics query, giving null for missing data or
 * an empty list.
 */
package com.netflix.nfgsdk.internal.a

import com.apollographql.apollo.exception.ApolloException
import com.netflix.nfgsdk.internal.graphql.client.QueryExecutor
import com.netflix.nfgsdk.internal.graphql.data.SystemMetrics

class MetricsClient(
    private val executor: QueryExecutor
) {
    suspend fun fetchMetric(): String? = try {
        executor.execute(SystemMetrics())
            .data
            ?.items
            ?.firstOrNull()
            ?.metric
            ?.value
    } catch (e: ApolloException) {
        // Only ApolloException becomes null; other exceptions still reach the caller.
        null
    }
}
