/*
 * Fetches the experimentation player config away from the main thread and hands the result back on
 * the main thread. Each call launches a coroutine in the client's own scope, which runs on
 * Dispatchers.IO unless another context is given. The coroutine asks the repository for the
 * configuration using the caller's params, passes the result through logIfError, and then calls
 * the callback.
 */
package com.netflix.games.gameconfiguration.client

import com.netflix.games.Callback
import com.netflix.games.gameconfiguration.GameConfigurationApi
import com.netflix.games.logging.SdkLoggable as Loggable
import com.netflix.games.logging.SdkLogger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class GameConfigurationClient(
    private val metrics: GameConfigurationRepository,
    private val sdkLogger: SdkLogger,
    override val logTag: String = "nf_GameConfigurationClientImpl",
    /**
     * Optional. Context the config fetch is launched on; defaults to [Dispatchers.IO].
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
) : Loggable,
    GameConfigurationApi,
    CoroutineScope {
    companion object;

    override val logger: SdkLogger
        get() = sdkLogger

    override fun getExperimentationPlayerConfig(
        params: Map<String, String>,
        callback: Callback<String>,
    ) {
        // Each call starts its own coroutine, so concurrent requests run side by side and their
        // callbacks can finish in any order.
        launch {
            val result = metrics.fetchConfiguration(params)
            val finalResult = this@GameConfigurationClient.logIfError(result)
            // The callback always runs on Dispatchers.Main and receives whatever logIfError
            // returned.
            withContext(Dispatchers.Main) { callback.onResult(finalResult) }
        }
    }
}
