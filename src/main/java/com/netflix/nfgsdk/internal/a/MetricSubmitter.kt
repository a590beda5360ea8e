/*
 * Sends the stored metric value in a SetMetricQuery and returns the result field, throwing through
 * dataOrThrow when data is absent.
 */
package com.netflix.nfgsdk.internal.a

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.client.QueryExecutor
import com.netflix.nfgsdk.internal.graphql.data.SetMetricQuery
import com.netflix.nfgsdk.internal.graphql.data.type.MetricValue
import com.netflix.nfgsdk.internal.graphql.data.type.MetricValueInput

class MetricSubmitter(
    private val metricValue: MetricValue,
    private val executor: QueryExecutor
) {
    /**
     * The parameter is non-null, so presentIfNotNull always marks the value as present.
     */
    suspend fun submit() = executor
        .execute(SetMetricQuery(MetricValueInput(Optional.presentIfNotNull(metricValue))))
        .dataOrThrow()
        .result
}
