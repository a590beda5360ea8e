/*
 * Turns fetched test allocations into a map from test id string to cell and adds that map as
 * logging context.
 */
package com.netflix.nfgsdk.internal.allocation

import com.netflix.cl.Logger
import com.netflix.cl.model.context.TestAllocations
import com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation as SyntheticAllocationMutation
import org.json.JSONObject

internal object SyntheticAllocationLogger {
    @JvmStatic
    fun logMetrics(metrics: List<SyntheticAllocationMutation.AllocateSyntheticTest>) {
        Logger.addContext(
            TestAllocations(
                JSONObject(
                    metrics.associate {
                        // If test ids repeat, the cell of the last entry wins.
                        it.testId.toString() to it.cell
                    }
                )
            )
        )
    }
}
