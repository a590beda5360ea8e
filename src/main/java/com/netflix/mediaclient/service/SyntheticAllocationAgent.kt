/*
 * A service agent that, during init, starts a synthetic allocation on the IO dispatcher using its
 * client context and GraphQL repository. It reports init as complete without waiting for the
 * allocation.
 */
package com.netflix.mediaclient.service

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.allocation.SyntheticAllocationFetcher as SyntheticAllocationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

public class SyntheticAllocationAgent(
    platformClientContext: PlatformClientContext,
    dependencies: List<String>,
    logger: ClLogger
) : ServiceAgent(platformClientContext, dependencies, logger) {
    override val agentName = "SyntheticAllocationAgent"

    override fun doInit() {
        // The allocation runs asynchronously, so doInit does not block on network work.
        launch(Dispatchers.IO) {
            try {
                Log.d("nf_synthetic_allocation", "Performing synthetic allocation")
                val repository = SyntheticAllocationRepository(
                    clientContext.getContext(),
                    graphQLRepository
                )
                repository.allocate()
            } catch (e: Exception) {
                Log.e("nf_synthetic_allocation", e, "Synthetic allocation failed")
            }
        }
        // This runs right after the launch, so OK is reported before the allocation finishes, and
        // also when it fails.
        initCompleted(CommonStatus.OK)
    }

    companion object
}
