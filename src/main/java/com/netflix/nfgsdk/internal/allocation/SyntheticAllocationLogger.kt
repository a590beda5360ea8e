package com.netflix.nfgsdk.internal.allocation

import com.netflix.cl.Logger
import com.netflix.cl.model.context.TestAllocations
import com.netflix.nfgsdk.internal.graphql.data.SyntheticAllocationMutation
import org.json.JSONObject

internal object SyntheticAllocationLogger {
    @JvmStatic
    fun logMetrics(metrics: List<SyntheticAllocationMutation.Allocation>) {
        Logger.addContext(
            TestAllocations(
                JSONObject(
                    metrics.associate {
                        // Keys are test ids as strings. If two allocations share a test id,
                        // associate keeps the last one.
                        it.testId().toString() to it.allocation()
                    }
                )
            )
        )
    }
}
