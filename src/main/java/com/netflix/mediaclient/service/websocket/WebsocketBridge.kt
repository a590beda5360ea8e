/*
 * Contracts around the gaming websocket: the bridge itself, the callbacks its owner StateSetter
 * implements, the lifecycle adapter that feeds it foreground and background, the account hooks,
 * and the listener interface StateSetter passes events on to.
 */
package com.netflix.mediaclient.service.websocket

import com.netflix.mediaclient.service.websocket.state.ConnectionState
import com.netflix.mediaclient.service.websocket.state.ConnectionStateTracker

/** The gaming websocket: a connection to the server that the SDK's real-time features receive messages on. */
interface WebsocketBridge {
    fun start()

    fun sendMessage(message: String): Boolean

    fun getState(): ConnectionState
}

/** What the websocket's user hears from it. */
interface WebsocketBridgeCallbacks {
    fun onAuthenticated(state: ConnectionStateTracker)

    fun onMessage(message: String)

    fun onDisconnected()

    /** Whether the connection stays open while the app is in the background. */
    fun keepOpenInBackground(): Boolean
}

/** Follows the app to the foreground and background, which open and close the websocket. */
class LifecycleListener(private val bridge: WebsocketBridgeImpl) : com.netflix.mediaclient.android.app.AppLifecycle.Listener {
    /**
     * Needs WebsocketBridgeImpl rather than WebsocketBridge because onForeground and onBackground
     * are not part of the interface.
     */
    override fun onForeground() = bridge.onForeground()

    override fun onBackground() = bridge.onBackground()

    /**
     * Only app foreground and background reach the bridge; changes in UI visibility are ignored.
     */
    override fun onNetflixUiVisible() = Unit

    override fun onNetflixUiHidden() = Unit
}

/** What the user's account changes do to the websocket: a new profile reopens it, a logout stops it. */
interface WebsocketProxy {
    fun onProfileSelected()

    fun onAccountDeactivated()
}

/** Hears the gaming websocket: its opening once the server accepted it, its messages and its closing. */
interface WebSocketListener {
    /**
     * StateSetter passes the single WebSocketEvent.Open object once the bridge reports
     * authentication.
     */
    fun onOpen(p0: WebSocketEvent.Open)

    /** True when the listener handled the message. */
    fun onMessage(message: String): Boolean

    /**
     * Called on every listener when the bridge disconnects, unlike onMessage.
     */
    fun onClose()
}

/** What happens on the gaming websocket. */
sealed class WebSocketEvent {
    /** The websocket is open and authenticated. */
    data object Open : WebSocketEvent()
}
