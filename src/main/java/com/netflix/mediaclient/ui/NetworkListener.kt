package com.netflix.mediaclient.ui

import android.net.ConnectivityManager
import android.net.Network

/**
 * Listens for networks becoming available or lost and notifies the activity.
 */
internal class NetworkListener(private val activity: SdkBaseActivity) :
    ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        activity.handleNetworkChanged()
    }

    override fun onLost(network: Network) {
        activity.handleNetworkChanged()
    }
}
