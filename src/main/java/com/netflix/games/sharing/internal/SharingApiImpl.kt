/*
 * Carries out the game's share call by logging the call and then starting the sharing service's
 * suspending call in the background. The class is its own coroutine scope, on Dispatchers.IO by
 * default, so showShareModal returns before the sheet is shown.
 */
package com.netflix.games.sharing.internal

import com.netflix.games.logging.MetricsLoggable
import com.netflix.games.logging.MetricsLogger
import com.netflix.games.sharing.ShareModalConfig
import com.netflix.games.sharing.SharingApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * [SharingApi] on the sharing service: each call returns at once, the sheet opens when the
 * service is ready.
 */
internal class SharingApiImpl(
    private val service: SharingService,
    override val metrics: MetricsLogger,
    override val tag: String = "SharingApiImpl",
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
) : SharingApi, MetricsLoggable, CoroutineScope {
    override fun showShareModal(config: ShareModalConfig) {
        // The data class's text form puts the message and the URL into the logged call.
        logApiCall("showShareModal(config=$config)")
        // Runs in this object's own scope; nothing waits for the coroutine, and the caller learns
        // nothing of its outcome.
        launch { service.showShareModal(config) }
    }
}
