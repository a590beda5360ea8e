/*
 * Turns each config request into ConfigMetrics events: begin logs the start, and both an early
 * return and a finished request end through recordResult. A fresh ConfigMetrics is built for every
 * event, with its error state set from whether the result carries an error.
 */
package com.netflix.games.gameconfiguration.d

import com.netflix.games.NetflixResult
import com.netflix.games.e.NetworkStatus
import com.netflix.games.gameconfiguration.metrics.ConfigMetrics
import com.netflix.games.state.ErrorState

/**
 * Records one config request: its start, then either an early return or its result.
 */
interface RequestTelemetry {
    fun begin(requestId: String)

    fun recordEarlyReturn(result: NetflixResult<String>, durationMs: Long, requestId: String)

    fun recordResult(result: NetflixResult<String>, durationMs: Long, requestId: String)
}

/**
 * Logs each request as config events, with the network the request ran on as the events' source.
 */
class TelemetryRecorder(private val networkStatus: NetworkStatus) : RequestTelemetry {
    override fun begin(requestId: String) {
        // The start has no result yet, so its error state is always false.
        ConfigMetrics(ErrorState(false)).logConfigGet(requestId)
    }

    override fun recordEarlyReturn(result: NetflixResult<String>, durationMs: Long, requestId: String) =
        recordResult(result, durationMs, requestId)

    override fun recordResult(result: NetflixResult<String>, durationMs: Long, requestId: String) {
        val metrics = ConfigMetrics(ErrorState(result.error != null))
        if (result.error != null) {
            metrics.logConfigGetError(result, durationMs, network())
        } else {
            metrics.logConfigGetEnd(result, durationMs, network())
        }
    }

    /**
     * The checks run in order, so an unmetered link wins over cellular; cellular with data saver
     * on gives cellular-datasaver, and anything else gives none.
     */
    private fun network(): String = when {
        networkStatus.isUnmeteredConnection -> "unmetered"
        networkStatus.isCellularConnection -> if (networkStatus.isDataSaverActive) "cellular-datasaver" else "cellular"
        else -> "none"
    }
}
