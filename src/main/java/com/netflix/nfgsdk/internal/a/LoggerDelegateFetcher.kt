/*
 * Runs the SystemMetricsLoggerDelegate query and returns its result, throwing through dataOrThrow
 * when the response has no data.
 */
package com.netflix.nfgsdk.internal.a

import com.netflix.nfgsdk.internal.graphql.client.QueryExecutor
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsLoggerDelegate

class LoggerDelegateFetcher(
    private val executor: QueryExecutor
) {
    suspend fun fetch() = executor
        .execute(SystemMetricsLoggerDelegate())
        .dataOrThrow()
        .result
}
