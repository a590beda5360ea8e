package com.netflix.mediaclient.service.websocket

import android.content.Context
import android.net.TrafficStats
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.deviceauth.WebSocketEndpoint
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.network.Backoff
import com.netflix.mediaclient.util.network.Cookies
import com.netflix.mediaclient.util.network.ExponentialBackoff
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * This class manages the creation of WebSocket connections to the push notification service.
 * It handles authentication headers and cookie management required for connecting to the
 * WebSocket infrastructure, supports delayedAuth mode.
 */
class WebSocketFactory(
    private val context: Context,
    private val esn: String,
    private val userAgent: UserAgent
) {
    private val tag = "nf_websocket_conn"

    //Origin header required for WebSocket connections
    private val originHeader = "Origin"

    //Header for the ESN (Electronic Serial Number)
    private val esnHeader = "x-netflix-esn"

    //Authentication mode header and value for delayed authentication
    private val authModeHeader = "x-netflix-ws-auth-mode"
    /**
     * Sent as the auth-mode header. The token exchange follows later as the message built by
     * AuthTokenProvider.buildAuthMessage.
     */
    private val authMode = "delayedAuth"

    //Origin value for the push notification service
    private val host = "push.service.example"

    /**
     * These values are passed in order to ExponentialBackoff: 1 s initial, 50% jitter, doubling,
     * 60 s cap, and 15 min reset.
     */
    private val initialDelayMs = 1000
    private val jitter = 0.50
    private val multiplier = 2.0
    /**
     * Doubling from 1000 ms would pass this cap after six steps (1000 * 2^6 = 64000), so the
     * capped delay is 60000 ms.
     */
    private val maxDelayMs = 60000
    private val resetAfterMs = 900000

    /**
     * This is exposed for callers that schedule reconnects. createWebSocket does not consult it.
     */
    @get:JvmName("backoffValue") // its getter's JVM name is taken by the function of the same name
    val backoff: Backoff = ExponentialBackoff(
        initialDelayMs,
        jitter,
        multiplier,
        maxDelayMs,
        resetAfterMs
    )

    /**
     * Custom cookie jar implementation for WebSocket connections.
     *
     * Supplies the device cookie (nfvdid) when one is available.
     *
     * @param userAgent The user agent configuration for the application
     */
    class EsnCookieJar(private val userAgent: UserAgent) : CookieJar {

        private fun cookie(name: String, value: String) =
            Cookie.Builder()
                .domain("service.example")
                .path("/")
                .name(name)
                .value(value)
                .httpOnly()
                .secure()
                .build()


        /**
         * Loads cookies for the given URL.
         *
         * Provides the nfvdid cookie if a non-empty value is stored.
         *
         * @param url The URL for which cookies are being requested
         * @return List of cookies to be sent with the request
         */
        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            // A fresh list is built on each request. When nfvdid is null or empty, the list is
            // empty and the request carries no cookies.
            val list = ArrayList<Cookie>()
            val nfvdid = Cookies.getNfvdid()
            if (nfvdid != null && nfvdid.isNotEmpty()) {
                list.add(cookie("nfvdid", nfvdid))
            }
            return list
        }

        /**
         * Saves cookies from the server response.
         *
         * Cookies from responses are not stored.
         *
         * @param url The URL from the response
         * @param unused List of cookies received from the server (unused)
         */
        override fun saveFromResponse(url: HttpUrl, unused: List<Cookie>) {

        }
    }

    /**
     * Creates a new WebSocket connection to the push notification service.
     *
     * Establishes connection with proper authentication headers, cookie management,
     * and network configuration.
     *
     * @param listener The WebSocket listener to handle connection events
     * @return WebSocket instance ready for connection
     */
    // The websocket bridge's names: the connection and the backoff of its reconnects.
    fun connect(listener: WebSocketListener): WebSocket = createWebSocket(listener)

    fun getBackoff(): Backoff = backoff

    fun createWebSocket(listener: WebSocketListener): WebSocket {
        // Each call builds its own client, so every socket gets a new EsnCookieJar and no client
        // state is shared between connections.
        val client = OkHttpClient().newBuilder().cookieJar(EsnCookieJar(userAgent)).build()
        // The !! below throws if the endpoint returns null, before any request is built.
        val wsUrl = WebSocketEndpoint.getUrl(context)
        Log.d(tag, "Creating websocket - connecting to WS host " + wsUrl)
        //Build WebSocket request with the required headers
        val request = Request
            .Builder()
            .url(wsUrl!!)
            .addHeader(originHeader, host)           // Origin header
            .addHeader(esnHeader, esn)               // ESN for device identification
            .addHeader(authModeHeader, authMode)     // Authentication mode (delayedAuth)
            .build()

        //Reset the thread's traffic stats tag
        TrafficStats.setThreadStatsTag(0)
        // OkHttp returns at once and connects in the background, and the outcome is reported only
        // through listener.
        return client.newWebSocket(request, listener)
    }
}
