package com.netflix.mediaclient.ui

import android.net.ConnectivityManager
import android.net.Network
import com.netflix.mediaclient.Log

/**
 * Listens for networks becoming available or lost and notifies the activity.
 */
internal class NetworkListener(private val activity: SdkBaseActivity) :
    ConnectivityManager.NetworkCallback() {
    private var connected: Boolean? = null

    /**
     * The activity's form: the time it registered and whether a network was up then, so that the
     * first callback (the system reports the current network at once) only counts as a change
     * when the state differs from that.
     */
    constructor(registeredAt: Long, isConnected: Boolean, activity: SdkBaseActivity) : this(activity) {
        connected = isConnected
        Log.d(TAG, "listening since $registeredAt, connected: $isConnected")
    }

    override fun onAvailable(network: Network) {
        if (connected == true) return
        connected = true
        activity.handleNetworkChanged()
    }

    override fun onLost(network: Network) {
        connected = false
        activity.handleNetworkChanged()
    }

    private companion object {
        const val TAG = "nf_network_listener"
    }
}
