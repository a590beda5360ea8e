/*
 * Adapts a deep-link service to callback-style calls that return at once. Each public method
 * launches a coroutine in this object's own scope, which runs on Dispatchers.IO unless another
 * context is given, and calls the matching service method there. Create and lookup pass the
 * service result through withMetrics, then switch to the main dispatcher to hand it to the
 * callback. The deprecated handler sends its result only to logging.
 */
package com.netflix.games.messaging.b

import com.netflix.games.Callback
import com.netflix.games.a.MetricsLogger
import com.netflix.games.a.MetricsReporter
import com.netflix.games.logging.logResult
import com.netflix.games.messaging.deeplinks.DeepLinkConfig
import com.netflix.games.messaging.deeplinks.DeepLinkContext
import com.netflix.games.messaging.deeplinks.DeepLinksApi
import java.net.URL
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Being its own CoroutineScope, launched jobs get no parent Job unless the supplied context has
 * one.
 */
internal class DeepLinksClientImpl(
    private val service: DeepLinksService,
    override val metrics: MetricsReporter,
    override val tag: String = "DeepLinksClientImpl",
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : DeepLinksApi, MetricsLogger, CoroutineScope {

    @Deprecated("Replace with createDeepLink and getDeepLinkContext.", ReplaceWith("getDeepLinkContext"))
    override fun handleDeepLink(deepLinkUrl: String, processedByGame: Boolean) { launch { doHandleDeepLink(deepLinkUrl, processedByGame) } }
    private suspend fun doHandleDeepLink(deepLinkUrl: String, processedByGame: Boolean) {
        logDebug("doHandleDeepLink(deepLinkUrl=$deepLinkUrl, processedByGame=$processedByGame)")
        service
            .handleDeepLink(deepLinkUrl, processedByGame)
            .logResult(this)
    }

    override fun createDeepLink(config: DeepLinkConfig, callback: Callback<URL>) {
        launch {
            // Metrics are applied on the background dispatcher before the hop to the main thread.
            val result = withMetrics(service.createDeepLink(config))
            // Results are delivered on the main thread.
            withContext(Dispatchers.Main) { callback.onResult(result) }
        }
    }

    override fun getDeepLinkContext(url: String, callback: Callback<DeepLinkContext>) {
        launch {
            // Same flow as createDeepLink: one callback per call, on the main thread.
            val result = withMetrics(service.getDeepLinkContext(url))
            withContext(Dispatchers.Main) { callback.onResult(result) }
        }
    }

    companion object
}
