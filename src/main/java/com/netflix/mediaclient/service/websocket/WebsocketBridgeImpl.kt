package com.netflix.mediaclient.service.websocket

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import com.netflix.games.internal.Clock
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppLifecycle
import com.netflix.mediaclient.service.msl.MSLAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.websocket.state.ConnectionState
import com.netflix.mediaclient.service.websocket.state.ConnectionStateTracker
import com.netflix.mediaclient.util.AttemptLimiter
import com.netflix.mediaclient.util.NetworkUtils as ConnectivityUtils
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import com.netflix.mediaclient.service.websocket.AccountListener as WebsocketProfileListener
import com.netflix.mediaclient.service.websocket.AuthTokenProvider as WebSocketAuthenticator
import com.netflix.mediaclient.service.websocket.NetworkListener as NetworkMonitor
import com.netflix.mediaclient.service.websocket.PingMonitor as ConnectionTimer
import com.netflix.mediaclient.service.websocket.WebSocketFactory as WebSocketConnector

/**
 * This class represents a web socket bridge connection between client and server.
 */
class WebsocketBridgeImpl(
    private val context: Context,
    private val handler: Handler,
    endpoint: String,
    private val userAgent: UserAgent,
    private val mslAgent: MSLAgent,
    private val appLifecycle: AppLifecycle,
    private val clientCallbacks: WebsocketBridgeCallbacks,
    override val coroutineContext: CoroutineContext = Dispatchers.IO + CoroutineName("WebsocketBridgeImpl")
) : WebSocketListener(), WebsocketBridge, CoroutineScope {
    private val TAG = "nf_websocket_ws"

    //WebSocket close code
    private val closeCode: Int = 1000

    /**
     * The server sends this text to ask the client to close; it is compared after trimming.
     */
    private val closeRequestMessage = "_CLOSE_"
    private val pingMessage = "ECHO ping"

    /**
     * The auth payload that has to be sent on WebSocket opening
     */
    private var authPayload: String? = null

    private var currentWebSocket: WebSocket? = null
    private var counter = 1
    private var reconnectRunnable: Runnable? = null
    private var networkAvailable = false
    private var lastConnectTime = 0L

    // can only be started once
    private val started = AtomicBoolean(false)

    private val backoffPolicy = WebSocketConnector(context, endpoint, userAgent)

    /**
     * On timeout the socket is closed with ping left running.
     */
    private val connectionTimer = ConnectionTimer(
        reconnect = { closeWebSocket("Ping", closeSocket = true, stopPingOnClose = false) },
    )

    // 0 - closeCount, 1-pingcount, 2 - other
    data class MessageCounter(var close: Int = 0, var ping: Int = 0, var other: Int = 0)

    private val authChecker = WebSocketAuthenticator(userAgent, mslAgent)

    private val messageCounter: MessageCounter = MessageCounter()
    private val connectionState: ConnectionStateTracker = ConnectionStateTracker()
    private val userAgentListener = WebsocketProfileListener()

    /**
     *  Used for limiting the skip amount
     */
    private val attemptLimiter = AttemptLimiter(TimeUnit.MINUTES.toMillis(1))

    private val networkMonitor = NetworkMonitor()

    private val lifecycleListener = LifecycleListener(this)

    /**
     * OkHttp's onMessage Override. Handles close requests, ping responses and the auth response
     * from the server; any other message is passed on to the client callbacks.
     * @param websocket Is the client websocket that has the connection to the server
     * @param message The String message that is returned from the server.
     */
    override fun onMessage(websocket: WebSocket, message: String) {
        val socket = currentWebSocket
        // Each connect replaces currentWebSocket, so callbacks from an earlier socket are dropped
        // here and cannot close or drive the current one.
        if (websocket != socket) {
            Log.i(TAG, "onMessage:: Closed old websocket, ignore")
            return
        }

        Log.d(TAG, "onMessage: $message")

        // reset the timeout handler
        connectionTimer.onMessageReceived()

        val trimmed = message.trim()
        // Close and ping are matched on the trimmed text; the auth check gets the untrimmed
        // message.
        when {
            trimmed == closeRequestMessage -> {
                Log.i(TAG, "Received request from server to close connection!")
                messageCounter.close++
                closeWebSocket("Closing on server request", closeSocket = true, stopPingOnClose = false)
            }
            trimmed == pingMessage -> {
                Log.d(TAG, "Received response from server on sent ping!")
                messageCounter.ping++
            }
            authChecker.isAuthSuccessMessage(message) -> {
                Log.d(TAG, "Auth succeeded, let clients know")
                connectionState.markAuthenticated()
                clientCallbacks.onAuthenticated(connectionState)
            }

            else -> {
                clientCallbacks.onMessage(message)
            }
        }
    }

    @Synchronized
    private fun closeWebSocket(reason: String, closeSocket: Boolean, stopPingOnClose: Boolean) {
        Log.d(TAG, "Close websocket, caused by $reason")
        // The state records the close request before the socket is closed, so the resulting
        // onClosing sees it and does not close again.
        connectionState.onCloseRequested(stopPingOnClose, closeSocket)
        currentWebSocket?.close(closeCode, reason)
        // Clearing the reference makes later callbacks from the closed socket fail the
        // current-socket checks, except onClosed, which accepts a null reference.
        currentWebSocket = null
        connectionTimer.setWebSocket(null)
        authPayload = null
        // Clients are notified even when no socket was open.
        clientCallbacks.onDisconnected()
    }

    private fun scheduleReconnect(delay: Long) {
        // A zero or negative delay schedules nothing, and an already queued retry is left in
        // place.
        if (delay <= 0) {
            return
        }

        // Any pending reconnect is cancelled first, so at most one retry is queued on the handler
        // at a time.
        reconnectRunnable?.let {
            handler.removeCallbacks(it)
        }
        reconnectRunnable = Runnable {
            retryOpen(delay)
        }

        Log.d(TAG, "Scheduling reconnection attempt after $delay ms")
        reconnectRunnable?.let {
            handler.postDelayed(it, delay)
        }
    }

    fun onProfileChange() {
        Log.d(TAG, "onProfileChange")
        connectionTimer.reset()
        // An open or opening socket is closed with ping stopped; only a closed socket is reopened
        // here.
        if (connectionState.isOpenOrOpening()) {
            closeWebSocket("onProfileChange", true, true)
        } else {
            connectionTimer.reset()
            openWebSocketConnection("onProfileChange", false)
        }
    }

    fun stop() {
        Log.d(TAG, "Stop websocket...")
        closeWebSocket("User logout", closeSocket = false, stopPingOnClose = false)
    }

    override fun start() {
        // A started bridge returns here, so listeners and the network callback are registered only
        // once.
        if (started.get()) {
            return
        }
        started.set(true)

        Log.d(TAG, "Start websocketBridge...")

        appLifecycle.addListener(lifecycleListener)

        WebsocketProfileListener.register(this)

        userAgent.addListener(userAgentListener)
        networkMonitor.register(context, ConnectivityCallback())

        openWebSocketConnection("onStart", false)
    }

    /**
     * Sends a message from the client to the server over the current web socket.
     * @param message the message being sent from the callers of this
     */
    @Synchronized
    override fun sendMessage(message: String): Boolean {
        // Returns false when there is no current socket.
        val send = currentWebSocket?.send(message) ?: false
        Log.d(TAG, "sendMessage $send for $message")
        return send
    }

    fun onForeground() {
        // The state is reset before the login check, so it is cleared even when nothing reopens.
        connectionState.reset()

        if (!userAgent.isCurrentProfileActivated()) {
            Log.d(TAG, "User is NOT logged in, do nothing")
            return
        }

        if (connectionState.isOpenOrOpening()) {
            Log.d(TAG, "WebSocket is open or opening, noop")
        } else {
            Log.d(TAG, "onForegrounding:: WebSocket is closed, reopen")
            connectionTimer.reset()
            openWebSocketConnection("onForeground", false)
        }
    }

    private fun setWebSocket(authPayload: String) {
        currentWebSocket = backoffPolicy.connect(this)
        connectionTimer.setWebSocket(currentWebSocket)
        this.authPayload = authPayload
    }

    private fun retryOpen(delay: Long) {
        if (connectionState.isOpenOrOpening()) {
            Log.d(TAG, "Connection already open or opening, skipping reconnection attempt")
        } else {
            lastConnectTime = Clock.now()
            openWebSocketConnection("retrying open after waiting $delay ms", force = false)
        }
    }

    fun openWebSocket(reason: String) {
        connectionTimer.reset()
        openWebSocketConnection(reason, force = false)
    }

    @Synchronized
    private fun openWebSocketConnection(cause: String, force: Boolean) {
        Log.d(TAG, "openWebSocketConnection cause:$cause")

        if (!userAgent.isCurrentProfileActivated()) {
            Log.d(TAG, "User is NOT logged in, do nothing")
            return
        }
        // When the limit is hit, the attempt goes to the backoff schedule instead of being
        // dropped.
        if (attemptLimiter.isExceeded()) {
            Log.e(TAG, "openWebSocketConnection:: skipping - too many attempts.")
            scheduleBackoffReconnect()
            return
        }

        if (connectionState.isOpenOrOpening()) {
            Log.d(TAG, "openWebSocketConnection skipping - openOrOpening")
            return
        }

        connectionState.markOpening(force)

        // The opening mark is set under the lock before launching, so a second call made while
        // credentials are being fetched returns at the open-or-opening check. A null credentials
        // result opens no socket.
        launch {
            try {
                val result = authChecker.fetchCredentials()
                result?.let {
                    val authPayload = authChecker.buildAuthPayload(it)
                    setWebSocket(authPayload)
                }
            } catch (e: Exception) {
                Log.w(TAG, "Error occurred, retrying: " + e.message)
                connectionState.markFailed()
                scheduleBackoffReconnect()
            }
        }
    }

    override fun getState(): ConnectionState = connectionState.currentState()

    /**
     * OkHttp's onMessage Override for binary messages, which are not expected from the server.
     * @param websocket Is the client websocket that has the connection to the server
     * @param bytes The bytes that are returned from the server.
     */
    override fun onMessage(websocket: WebSocket, bytes: ByteString) {
        val socket = currentWebSocket
        if (websocket != socket) {
            Log.i(TAG, "onMessage:: Closed old websocket, ignore")
            return
        }
        Log.i(TAG, "onMessage, bytes received " + bytes.hex() + ", this should NOT happen!")
    }

    private fun scheduleBackoffReconnect() {
        if (!backoffPolicy.getBackoff().canRetry()) {
            Log.w(TAG, "Can not retry to reconnect anymore using backoff policy")
            return
        }

        // The wait is never shorter than the connection timeout, e.g. a 2000 ms backoff with a
        // 30000 ms timeout waits 30000 ms.
        val timeToWaitMs = maxOf(backoffPolicy.getBackoff().nextDelayMs(), connectionTimer.getTimeoutMs())

        Log.d(TAG, "Reached max retry count for web socket, starting exponential backoff ($timeToWaitMs ms)")
        scheduleReconnect(timeToWaitMs)
    }

    fun onBackground() {
        // Clients can keep the socket open in the background; otherwise it closes without a reopen
        // being scheduled.
        if (clientCallbacks.keepOpenInBackground()) {
            Log.i(TAG, "onBackground:: not closing WS on background!")
        } else {
            Log.d(TAG, "onBackground:: closing WS on background!")
            closeWebSocket("onBackground", closeSocket = false, stopPingOnClose = false)
        }
    }

    /**
     * OkHttp's onClosed Override.
     * Reopens the connection if the connection state asks for it.
     * @param code Code that the WebSocket was closed with.
     * @param reason The reason maybe included for the close of the connection.
     */
    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        val socket = currentWebSocket
        // currentWebSocket is already null when we closed this socket ourselves, so its onClosed
        // still runs the reopen check; only a callback from a different, replaced socket is
        // ignored.
        if (socket != null && socket != webSocket) {
            Log.i(TAG, "onClosed:: Closed old websocket, ignore")
            return
        }

        Log.d(TAG, "onClosed:: code: $code, reason: $reason")
        connectionState.markClosed()

        if (connectionState.shouldReopen()) {
            Log.d(TAG, "Reopening connection when previous one is closed...")
            openWebSocketConnection("Reopen onClosed", connectionState.isForcedReopen())
        } else {
            Log.w(TAG, "Not reopening connection when previous one is closed!")
        }
    }

    /**
     * OkHttp's onClosing Override. Closes the web socket when the server started the close.
     * @param websocket Is the client websocket that has the connection to the server
     * @param code The close code from the client is exchanged
     * @param reason A maybe optional reason if one was included with the closing of the socket
     */
    @Synchronized
    override fun onClosing(websocket: WebSocket, code: Int, reason: String) {
        val socket = currentWebSocket
        if (websocket != socket) {
            Log.i(TAG, "onClosing:: Closed old websocket, ignore. Code: $code, reason: $reason")
            return
        }

        Log.d(TAG, "onClosing, code: $code, reason: $reason")
        // If this side already asked to close, the socket is not closed a second time and clients
        // are not told of a disconnect twice.
        if (!connectionState.isCloseRequested()) {
            closeWebSocket("Close WebSocket by Server", closeSocket = true, stopPingOnClose = false)
        }
    }

    /**
     * OkHttp's onFailure Override. This is called when the connection failed.
     * This will log the response from the server and shutdown the Socket.
     * Will reconnect after 401.
     * @param t Throwable is the error that happened
     * @param response The response given by the server, if any
     */
    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        val socket = currentWebSocket
        if (webSocket != socket) {
            Log.i(TAG, "onFailure:: Closed old websocket, ignore")
            return
        }

        val code = response?.code
        val msg = response?.message

        Log.e(TAG, t, "onFailure:: code: $code, msg: $msg")

        connectionState.markFailed()
        closeWebSocket("onFailure", closeSocket = true, stopPingOnClose = false)

        // The failure is still counted only when the network is up; without a network no reconnect
        // is started here.
        if (!ConnectivityUtils.isNetworkAvailable(context)) {
            Log.d(TAG, "onFailure:: no network. Not reconnecting.")
            return
        }

        connectionState.countFailure()

        // A 401 reconnects at once, without backoff, because opening fetches fresh credentials
        // first.
        if (code == 401) {
            Log.d(TAG, "401, not authorized. Cookies are expired, refresh them")
            openWebSocketConnection("reconnectAfterCookieRefresh", false)
        } else {
            Log.i(TAG, "Not 401, try to reconnect")
            // Failures below the backoff threshold reconnect immediately; after that the backoff
            // schedule takes over.
            if (!connectionState.shouldBackOff()) {
                openWebSocketConnection("reconnectOnFailure after max retries", false)
            } else {
                if (!ConnectivityUtils.isNetworkAvailable(context)) {
                    Log.d(TAG,
                        "Network is NOT available, do not do exponential backoff. Try to reestablish network when it is available.")
                } else {
                    scheduleBackoffReconnect()
                }
            }
        }
    }

    /**
     * OkHttp's onOpen Override. This is called when the connection is actually opened to the backend.
     * Sends the auth payload over the new connection.
     * @param webSocket Is the client websocket that has the connection to the server
     * @param response Is the response given by the server
     */
    @Synchronized
    override fun onOpen(webSocket: WebSocket, response: Response) {
        if (webSocket != currentWebSocket) {
            Log.i(TAG, "onOpen:: Closed old websocket, ignore")
            return
        }
        // The payload is present only when setWebSocket stored it for this socket; closeWebSocket
        // clears it.
        authPayload?.let {
            Log.d(TAG, "Sending auth payload")
            webSocket.send(it)
        }
        connectionState.markOpen()
        // A successful open resets the backoff so the next failure starts from the shortest delay
        // again.
        backoffPolicy.getBackoff().reset()
        Log.d(TAG, "It took ${connectionState.openDurationMs()} ms to open connection")
    }

    /**
     * Callback for network availability so that we can retry to open websocket when network is restored
     */
    inner class ConnectivityCallback : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // Repeated onAvailable calls, such as for a second network, do nothing until onLost
            // clears the flag.
            if (networkAvailable) {
                return
            }

            networkAvailable = true
            connectionState.reset()
            Log.i(TAG, "Internet connection is available, websocket?")
            if (userAgent.isCurrentProfileActivated()) {
                openWebSocket("connectivity available & isCurrentProfileActivated")
            }
        }

        override fun onLost(network: Network) {
            Log.i(TAG, "Internet connection is lost")
            // The flag is cleared so the next onAvailable reopens the socket.
            networkAvailable = false
            // other network might be avail, so the network callback stays registered
            closeWebSocket("Network lost", closeSocket = false, stopPingOnClose = false)
        }
    }
}
