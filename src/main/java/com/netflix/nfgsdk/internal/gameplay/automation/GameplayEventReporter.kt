/*
 * Sends gameplay start, heartbeat and stop events as JSON to MetricsSender, each under its own
 * metric name, and logs each payload under the automation tag. Every report method checks one
 * shared flag, which starts false. Only loadLoggingFlag can turn it on, so it must run before
 * events are reported, or each report is silently dropped. Nothing here turns the flag off again.
 */
package com.netflix.nfgsdk.internal.gameplay.automation

import android.content.Context

import com.netflix.cl.model.event.discrete.game.GameHeartbeat
import com.netflix.cl.model.event.discrete.game.GameplayStart
import com.netflix.cl.model.event.discrete.game.GameplayStop
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.DebugUtils
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.metrics.MetricsSender

/**
 * Reporter to report game play events for consumption by automation
 */
class GameplayEventReporter(private val context: Context) {

    companion object {
        private const val GAME_PLAY_SETTINGS_NAME = "log_game_play_events"
        private const val SETTING_TRUE = "true"
        private const val AUTOMATION_GAME_PLAY_EVENTS_TAG = "nf_game_play_state_automation"
    }

    /**
     * The gate read by all three report methods; once set to true it stays true for the life of
     * this instance.
     */
    private var loggingEnabled = false

    fun reportStop(gameplayStophEvent: GameplayStop) {
        if (loggingEnabled) {
            val eventJson = gameplayStophEvent.toJSONObject()
            Log.logFormat(AUTOMATION_GAME_PLAY_EVENTS_TAG, "putting  %s", eventJson)
            // The metric name picks the event type, and the body is the event's JSON as a string.
            MetricsSender.send(context,
                               MetricsSender.GamePlayEvent.GAME_PLAY_EVENT_STOP.metricName(),
                               eventJson.toString()
            )
        }
    }

    fun reportHeartbeat(gameplayHbEvent: GameHeartbeat) {
        if (loggingEnabled) {
            val eventJson = gameplayHbEvent.toJSONObject()
            Log.logFormat(AUTOMATION_GAME_PLAY_EVENTS_TAG, "putting %s", eventJson)
            MetricsSender.send(context,
                               MetricsSender.GamePlayEvent.GAME_PLAY_EVENT_HEARTBEAT.metricName(),
                               eventJson.toString()
            )
        }
    }

    /**
     * Reads the preference only in debuggable builds. A missing value (the null default) or any
     * value other than exactly "true" leaves the flag as it was.
     */
    fun loadLoggingFlag() {
        if (DebugUtils.isDebuggable()) {
            val loggingOn = PreferenceUtils.getStringPref(context, GAME_PLAY_SETTINGS_NAME, null)
            if (SETTING_TRUE == loggingOn) {
                loggingEnabled = true
            }
        }
    }

    fun reportStart(gameplayStartEvent: GameplayStart) {
        if (loggingEnabled) {
            val eventJson = gameplayStartEvent.toJSONObject()
            Log.logFormat(AUTOMATION_GAME_PLAY_EVENTS_TAG, "putting  start %s", eventJson)
            MetricsSender.send(context,
                               MetricsSender.GamePlayEvent.GAME_PLAY_EVENT_START.metricName(),
                               eventJson.toString()
            )
        }
    }
}
