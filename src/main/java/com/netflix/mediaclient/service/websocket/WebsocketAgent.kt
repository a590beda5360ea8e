/*
 * Exposes the gaming websocket as a TransportChannel service agent. On init it builds a
 * StateSetter from this agent, registers it with the platform property when one is available, and
 * reports OK. The bridge is assigned later through its internal setter. Sending and state both go
 * through the current bridge, so with no bridge send returns false and the channel reads CLOSED.
 */
package com.netflix.mediaclient.service.websocket

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus as StatusCodes
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.ServiceAgent as BaseAgent
import com.netflix.mediaclient.service.transport.TransportChannel
import com.netflix.mediaclient.service.transport.TransportListener
import com.netflix.mediaclient.service.websocket.state.ConnectionState
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.concurrent.CopyOnWriteArrayList

class WebsocketAgent(context: PlatformClientContext, tags: List<String>, clientLogger: ClLogger) :
    BaseAgent(context, tags, clientLogger), TransportChannel {
    override fun doInit() {
        Log.d(logTag, "Created...")
        getPlatformClientContext()
        val stateSetter = StateSetter(this)
        NetflixPlatformProvider.netflixPlatformProperty
            ?.registerListener(stateSetter)
        initCompleted(StatusCodes.OK)
    }

    override val agentName: String
        get() = AGENT_NAME

    /** The gaming websocket, once the platform has started with a user agent. */
    @Volatile
    var bridge: WebsocketBridgeImpl? = null
        internal set

    /** Who hears the websocket (the real-time client); StateSetter tells them. */
    internal val transportListeners = CopyOnWriteArrayList<TransportListener>()

    /**
     * Only the bridge's AUTHENTICATED state counts as OPEN; any other state, or a missing bridge,
     * reads as CLOSED.
     */
    override fun getState(): TransportChannel.State =
        if (bridge?.getState() == ConnectionState.AUTHENTICATED) TransportChannel.State.OPEN else TransportChannel.State.CLOSED

    override fun addListener(listener: TransportListener) {
        transportListeners += listener
    }

    override fun send(message: String): Boolean = bridge?.sendMessage(message) ?: false

    companion object {
        private const val logTag = "nf_websocketAgent"
        private const val AGENT_NAME = "WebsocketAgent"
    }
}
