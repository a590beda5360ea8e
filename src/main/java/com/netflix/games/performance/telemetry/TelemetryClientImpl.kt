/*
 * Implements the telemetry API by passing work on: events go straight to the injected EventSender,
 * and attribution questions go to PlayerAttributionConfig. The callback form of the attribution
 * check runs as a coroutine in the class's own scope, on Dispatchers.IO by default. It puts the
 * config answer behind a local flag and a remote flag.
 */
package com.netflix.games.performance.telemetry

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.common.ClientInfo
import com.netflix.games.common.Loggable
import com.netflix.games.flags.FeatureFlags
import com.netflix.games.flags.RemoteFlag
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class TelemetryClientImpl(
        private val flags: FeatureFlags,
        private val remoteMetric: RemoteFlag,
        private val eventSender: EventSender,
        private val metrics: PlayerAttributionConfig,
        override val clientInfo: ClientInfo,
        override val coroutineContext: CoroutineContext = Dispatchers.IO,
        override val tag: String = "TelemetryClientImpl",
) : Loggable, TelemetryApi, TelemetryExtendedApi, CoroutineScope {

    companion object;

    /**
     * Unlike the callback form, this checks neither flag and answers from the config alone.
     */
    override fun shouldEnablePlayerAttribution(): Boolean {
        return metrics.shouldEnablePlayerAttribution()
    }

    override fun shouldEnablePlayerAttribution(callback: Callback<Boolean>) {
        // Returns at once, and the callback runs later in the coroutine context.
        launch {
            // Attribution needs the local flag, the remote check and the config to agree.
            val result = if (!flags.enablePlayerAttribution()) {
                NetflixResult.withData(false)
            } else {
                // Reached only when the local flag is on, so a disabled local flag never queries
                // the remote flag or the config.
                if (remoteMetric.isEnabled()) {
                    NetflixResult.withData(shouldEnablePlayerAttribution())
                } else {
                    NetflixResult.withData(false)
                }
            }
            callback.onResult(result)
        }
    }

    override fun logEvent(event: InGameEvent) {
        eventSender.send(event)
    }

    override fun sendCLEvent(eventType: String, values: String) {
        eventSender.sendClEvent(eventType, values)
    }
}
