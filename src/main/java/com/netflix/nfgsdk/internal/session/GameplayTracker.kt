/*
 * Tracks play time for each game session and reports start, stop and heartbeat events, each logged
 * as a priority event and passed to GameplayEventSender. start() opens a play span and pauses the
 * session timeout. stop() closes the span, adds it to totalDuration and restarts the timeout
 * through SessionIdProvider.touch(). If start() comes after the id has expired, a new id is issued
 * and the total is reset; otherwise time adds up across pauses.
 */
package com.netflix.nfgsdk.internal.session

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.GameHeartbeat
import com.netflix.cl.model.event.discrete.game.GameplayStart
import com.netflix.cl.model.event.discrete.game.GameplayStop
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.games.internal.Clock as ClockUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.session.events.GameplayEventSender

internal class GameplayTracker(private val context: Context) {

    val sessionId: String?
        get() = sessionIdProvider.sessionId()

    private val logTag = "nf_game_play"
    private val eventPath = "games/lifecycleevents"
    /**
     * Clock time at which the current play span began, or 0 while stopped; every elapsed
     * computation treats 0 as no open span.
     */
    private var startTime = 0L
    /**
     * Summed play time of the spans already closed in the current session.
     */
    private var totalDuration = 0L
    private val sessionIdProvider = SessionIdProvider(context)
    private val eventSender = GameplayEventSender(context)
    fun resetSession(reason: String?) {
        Log.d(logTag, "resetting session: $reason")
        startTime = 0L
        totalDuration = 0L
        sessionIdProvider.clear()
    }

    fun stop() {
        val sessionId = sessionIdProvider.sessionId()
        val elapsedTime = if (startTime > 0L) ClockUtils.now() - startTime else 0L
        Log.d(logTag, "stop -  sessionId: $sessionId, duration: ${totalDuration+elapsedTime}")
        // Starts the timeout countdown, so the session id expires if the next start() does not
        // come before the timeout passes.
        sessionIdProvider.touch()
        val totalElapsed = if (startTime > 0L) ClockUtils.now() - startTime else 0L
        val stopEvent = GameplayStop(totalDuration+totalElapsed, sessionId, NetflixPlatformProvider.gameSdkType, null)
        Logger.logPriorityEvent(stopEvent, eventPath)
        eventSender.send(stopEvent)
        val elapsed = if (startTime > 0L) ClockUtils.now() - startTime else 0L
        totalDuration += elapsed
        startTime = 0L // Reset start time
    }

    fun heartbeat() {
        val elapsed = if (startTime > 0L) ClockUtils.now() - startTime else 0L
        val currentSessionDuration = totalDuration + elapsed
        val sessionId = sessionIdProvider.sessionId()
        // Skips the event while stopped with nothing accumulated, or once the id has expired after
        // a stop.
        if( currentSessionDuration > 0L && sessionId != null) {
            val heartbeatEvent = GameHeartbeat(currentSessionDuration, sessionId, NetflixPlatformProvider.gameSdkType, null)
            Logger.logPriorityEvent(heartbeatEvent, eventPath)
            eventSender.send(heartbeatEvent)
            Log.d(logTag, "heartbeat - sessionId: $sessionId, duration: $currentSessionDuration")
        }else
            Log.d(logTag, "heartbeat - skip - sessionId: $sessionId, duration: $currentSessionDuration")
    }

    fun start() {
        eventSender.flush()
        // Read before the touch time is cleared, so an id that expired since stop() reads as null.
        val prevSessionId = sessionIdProvider.sessionId()
        sessionIdProvider.resetTouchTime()
        startTime = ClockUtils.now()
        val sessionId = sessionIdProvider.sessionId()
        // Example: stop after 10 minutes of play and resume 2 minutes later, and the id is
        // unchanged so the total continues from 10; resume 6 minutes later, and a new id resets
        // the total to 0.
        val idChanged = !StringUtils.safeEquals(prevSessionId, sessionId)
        if (idChanged)
            totalDuration = 0L
        val startEvent = GameplayStart(sessionId, NetflixPlatformProvider.gameSdkType, null)
        Logger.logPriorityEvent(startEvent, eventPath)
        eventSender.sendStart(startEvent)
        val elapsed = if (startTime > 0L) ClockUtils.now() - startTime else 0L
        Log.d(logTag, "start - sessionId: $sessionId, duration: ${totalDuration+elapsed}")
    }
}
