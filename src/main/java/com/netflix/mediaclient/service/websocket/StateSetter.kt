/*
 * Wires platform callbacks to the WebsocketAgent: a succeeded status arms it, the next user agent
 * builds and starts one WebsocketBridgeImpl, and the bridge then calls back here. Authentication,
 * messages and disconnects are logged and passed on to agent.transportListeners. A non-null
 * agent.bridge is the only guard against building a second bridge.
 */
package com.netflix.mediaclient.service.websocket

import android.os.Handler
import android.os.Looper
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.ServiceStatusListener
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.msl.MSLAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.websocket.state.ConnectionStateTracker

/**
 * Sets the websocket agent up from the platform's state: once the platform has started and its user
 * agent is available, the gaming websocket bridge is made for the device (its ESN) and started; it
 * opens while a profile is current and the app is in the foreground. Its listeners (the real-time client) hear
 * it open once authenticated, its messages and its closing.
 */
class StateSetter(private val agent: WebsocketAgent) : ServiceStatusListener, WebsocketBridgeCallbacks {
    /**
     * Volatile so a write in onStatusChanged is visible to onUserAgentAvailable on whatever thread
     * it runs.
     */
    @Volatile
    private var started = false

    override fun onStatusChanged(status: Status) {
        started = status.isSucceeded
        Log.d(TAG, "platform status: ${status.statusCode}")
    }

    override fun onUserAgentAvailable(userAgent: UserAgent) {
        // Nothing retries from here: a user agent that arrives before a succeeded status, or while
        // the MSL agent or ESN is missing, is dropped until the next call.
        if (!started || agent.bridge != null) return
        val repository = agent.agentRepository
        val mslAgent = repository.getAgent(MSLAgent::class.java) ?: return
        val esn = repository.getAgent(DeviceAuthAgent::class.java)?.getEsn() ?: return
        val bridge = WebsocketBridgeImpl(
            agent.context,
            Handler(Looper.getMainLooper()),
            esn,
            userAgent,
            mslAgent,
            repository.getAppLifecycle(),
            this,
        )
        // Stored before start, so a repeated call during start already returns at the guard.
        agent.bridge = bridge
        bridge.start()
    }

    override fun onAuthenticated(state: ConnectionStateTracker) {
        Log.d(TAG, "websocket authenticated: ${state.currentState()}")
        agent.transportListeners.forEach { it.onOpen(WebSocketEvent.Open) }
    }

    override fun onMessage(message: String) {
        Log.d(TAG, "websocket message: $message")
        // any stops at the first listener that returns true, so at most one listener, the earliest
        // in list order, handles each message.
        agent.transportListeners.any { it.onMessage(message) }
    }

    override fun onDisconnected() {
        Log.d(TAG, "websocket disconnected")
        agent.transportListeners.forEach { it.onClose() }
    }

    override fun keepOpenInBackground(): Boolean = false

    private companion object {
        const val TAG = "nf_websocketAgent"
    }
}
