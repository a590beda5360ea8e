package com.netflix.games.e

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.netflix.mediaclient.Log

/**
 * Concrete implementation of [NetworkStatus] driven by Android networking services.
 *
 * * **Context Protection**: Extracts [Context.getApplicationContext] to prevent leaks.
 * * **Resilience**: Swallows [SecurityException] thrown while reading network capabilities.
 *
 * @param context The application context (or any context from which application context can be derived).
 */
class NetworkStateProvider(context: Context) : NetworkStatus {

    /**
     * Only the application context is kept, so this provider never holds an Activity. Each
     * property re-queries the system, so values reflect the network at read time.
     */
    private val appContext = context.applicationContext

    override val isDataSaverActive: Boolean
        get() = NetworkHelper.isDataSaverRestricted(appContext)

    override val isUnmeteredConnection: Boolean
        get() = NetworkHelper.hasUnmeteredCapabilities(appContext)

    override val isCellularConnection: Boolean
        get() = NetworkHelper.isCellular(appContext)

    /**
     * Queries [ConnectivityManager] for the state of the active network.
     */
    companion object NetworkHelper {
        private fun getConnectivityManager(context: Context): ConnectivityManager? {
            return context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        }

        private fun getActiveNetworkCapabilities(context: Context): NetworkCapabilities? {
            return try {
                val connectivityManager = getConnectivityManager(context) ?: return null
                // With no active network, activeNetwork is null, no capabilities come back, and
                // every check below reports false.
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            } catch (e: SecurityException) {
                // A SecurityException is logged and treated as no capabilities, so callers get
                // false instead of an exception.
                Log.e("nf_ConnectivityService", "ConnectivityManager.getNetworkCapabilities failed", e)
                null
            }
        }

        fun hasUnmeteredCapabilities(context: Context): Boolean {
            val caps = getActiveNetworkCapabilities(context) ?: return false
            // All three capabilities are required. A network that has not passed connectivity
            // validation counts as false.
            return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                    caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
        }

        fun isCellular(context: Context): Boolean {
            val caps = getActiveNetworkCapabilities(context) ?: return false
            return caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        }

        fun isDataSaverRestricted(context: Context): Boolean {
            val connectivityManager = getConnectivityManager(context) ?: return false
            // True only on a metered active network whose background restriction is fully enabled.
            // Whitelisted or disabled status gives false.
            return connectivityManager.isActiveNetworkMetered &&
                    connectivityManager.restrictBackgroundStatus == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED
        }
    }
}
