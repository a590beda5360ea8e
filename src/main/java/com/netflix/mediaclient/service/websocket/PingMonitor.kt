package com.netflix.mediaclient.service.websocket

import com.netflix.games.internal.Clock
import com.netflix.mediaclient.Log
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.WebSocket
import kotlinx.coroutines.delay

/**
 * Sends ping messages over the WebSocket on a regular basis.
 *
 * Keeps the WebSocket in use by sending periodic "ECHO ping" messages.
 * If the last ping time is older than the configured timeout period,
 * the WebSocket connection is reopened.
 *
 * @param reconnect Callback to reconnect WebSocket when ping timeout occurs
 */
class PingMonitor(
    private val pingIntervalMs: Long = 30000, //Interval between ping messages in ms - every 30s
    private val checkIntervalMs: Long = pingIntervalMs / 3, //Interval for checking ping timeout in ms - check every 10s (1/3 of ping interval)
    private val timeoutMs: Long = 300000, //Time to wait before considering connection dead in ms - 5 minutes
    val retryDelayMs: Long = 5000, //Delay before retrying connection in ms - 5 seconds
    private val reconnect: () -> Unit,
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) {

    /**
     * Replaced on every restartMonitoring call; cancelling it stops the loop at its next isActive
     * check or while it waits.
     */
    private var pingJob: Job? = null
    /**
     * Compared against Clock.now() on every check. It is set by restartMonitoring,
     * updateLastPingTime and a timeout reconnect.
     */
    private var lastPingTime: Long = 0
    private var webSocket: WebSocket? = null
    private val tag = "nf_websocket_ping"
    private val pingMessage = "ECHO ping"
    private val running = AtomicBoolean(false)

    /**
     * Sets the WebSocket that pings are sent over.
     */
    fun setWebSocket(webSocket: WebSocket?) {
        this.webSocket = webSocket
    }

    /**
     * Tracks the timestamp of the most recent ping response.
     */
    fun updateLastPingTime() {
        // This is the only call outside the loop that moves lastPingTime forward, so it resets
        // both the ping and the timeout countdowns.
        lastPingTime = Clock.now()
    }

    /**
     * Starts or restarts ping monitoring with a fresh connection state.
     *
     * If ping monitoring is already running, stops the existing monitoring first
     * and starts a new one with fresh state. If not running, starts normally.
     */
    fun restartMonitoring() {
        // The old job is cancelled before a new one starts, so no more than one loop runs on this
        // instance after a restart.
        pingJob?.cancel()
        pingJob = null
        running.set(false)
        Log.d(tag, "Ping monitoring stopped")
        
        if (running.compareAndSet(false, true)) {
            Log.d(tag, "Starting ping monitoring system...")
            
            //Reset ping timer for fresh start
            lastPingTime = Clock.now()
            
            //Start the ping monitoring job that runs periodically
            pingJob = scope.launch {
                while (isActive) {
                    val now = Clock.now()
                    // With the defaults (check every 10000 ms, ping at 30000 ms, timeout 300000
                    // ms), the first ping goes out on the first check at or after 30 s without a
                    // response.
                    val elapsed = now - lastPingTime
                    //Check if the ping has timed out
                    if (elapsed > timeoutMs) {
                        Log.d(tag, "Ping timed out, reopening WebSocket")
                        reconnect()
                        // Restarting the countdown from this check means the next reconnect comes
                        // no sooner than another 300000 ms. Otherwise it would fire on every 10 s
                        // check.
                        lastPingTime = now
                    }
                    //Send a ping message once the ping interval is reached
                    if (elapsed >= pingIntervalMs) {
                        // This uses the elapsed value from before any reset above, so a timed-out
                        // check also sends a ping. Until updateLastPingTime is called, pings
                        // repeat on every check: at 30, 40, 50 s and so on.
                        sendPing()
                    }
                    delay(checkIntervalMs)
                }
            }
        } else {
            Log.d(tag, "Ping monitoring already running, skipping start")
        }
    }

    // The websocket bridge's names: any message from the server counts as an answer to the pings,
    // and a reset starts the monitoring over.
    fun onMessageReceived() = updateLastPingTime()

    fun reset() = restartMonitoring()

    fun getTimeoutMs(): Long = timeoutMs

    private fun sendPing() {
        // With no socket set, the ping is skipped but the timeout countdown keeps running.
        if (webSocket == null) {
            Log.w(tag, "Websocket not opened, unable to send ping!")
            return
        }
        Log.d(tag, "Sending ping")
        webSocket?.send(pingMessage)
    }
}
