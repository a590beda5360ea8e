/*
 * Forwards a metric name and an optional payload to AutomationLogger, and the enum supplies the
 * game-play event names.
 */
package com.netflix.nfgsdk.internal.metrics

import android.content.Context
import com.netflix.nfgsdk.internal.automation.AutomationLogger

/** Hands the game-play events that automation tests wait for to the [AutomationLogger]. */
object MetricsSender {
    /**
     * Each constant carries the camelCase string that callers pass to send as metricName.
     */
    enum class GamePlayEvent(private val metricName: String) {
        GAME_PLAY_EVENT_START("gamePlayEventStart"),
        GAME_PLAY_EVENT_STOP("gamePlayEventStop"),
        GAME_PLAY_EVENT_HEARTBEAT("gamePlayEventHeartbeat");

        fun metricName(): String = metricName
    }

    @JvmStatic
    fun send(context: Context, metricName: String, data: String?) = AutomationLogger.log(context, metricName, data)
}
