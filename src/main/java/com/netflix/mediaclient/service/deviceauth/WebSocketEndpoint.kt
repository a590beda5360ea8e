package com.netflix.mediaclient.service.deviceauth

import android.content.Context

/**
 * The gaming websocket, on the API endpoint's host.
 */
object WebSocketEndpoint {
    private const val PATH = "/websocket"

    @JvmStatic
    fun getUrl(context: Context): String? = runCatching {
        EnvironmentProvider.getApiEndpoint(context).replaceFirst(Regex("^http"), "ws") + PATH
    }.getOrNull()
}
