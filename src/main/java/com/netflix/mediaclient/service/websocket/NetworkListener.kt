/*
 * Registers a caller's network callback with the system connectivity service for networks that
 * have both internet capability and validation. A network with internet that is not yet validated
 * is therefore not reported to the callback. Any failure during registration is caught here,
 * logged, and sent as a network ErrorOccurred event tagged with the current game play session and
 * SDK type. The caller never sees the exception.
 */
package com.netflix.mediaclient.service.websocket

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider

class NetworkListener {
    private val logTag: String = "nf_websocket_network"

    /** The websocket bridge's name for [registerListener]. */
    fun register(context: Context, callback: ConnectivityManager.NetworkCallback) = registerListener(context, callback)

    fun registerListener(context: Context, callback: ConnectivityManager.NetworkCallback) {
        Log.d(logTag, "Listening for network availability...")
        try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager.registerNetworkCallback(
                NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .addCapability(
                        NetworkCapabilities.NET_CAPABILITY_VALIDATED
                    )
                    .build(), callback
            )
        } catch (e: Throwable) {
            // The catch takes any Throwable, including a failed cast if the system service is not
            // a ConnectivityManager. The same text fills both message fields of ErrorDetails, and
            // the stack trace string goes with them.
            Log.e(logTag, e, "registerNetworkListener: failed")
            Logger.logEvent(
                ErrorOccurred(
                    null,
                    ErrorType.network,
                    null,
                    ErrorDetails(
                        "registerNetworkListener: failed",
                        "registerNetworkListener: failed", null, Log.getStackTraceString(e), null
                    ),
                    NetflixPlatformProvider.gamePlaySessionId,
                    NetflixPlatformProvider.gameSdkType,
                    null
                )
            )
        }
    }
}
