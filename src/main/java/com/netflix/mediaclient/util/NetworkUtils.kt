package com.netflix.mediaclient.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.netflix.mediaclient.Log

object NetworkUtils {
    /**
     * Checks if the active network provides internet access and has been validated.
     */
    @JvmStatic
    fun hasRequiredCapabilities(context: Context): Boolean {
        // No connectivity service, no capabilities or a SecurityException all give false.
        val caps = getActiveCapabilities(context) ?: return false
        // Both are required: INTERNET alone is only what the network claims, and VALIDATED means
        // the system confirmed access, which a captive portal lacks.
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    /**
     * Retrieves the [NetworkCapabilities] for the currently active network.
     *
     * @param context The context used to access [ConnectivityManager].
     * @return The [NetworkCapabilities] or null if unavailable or restricted.
     */
    @JvmStatic
    fun getActiveCapabilities(context: Context): NetworkCapabilities? {
        return try {
            val cm =
                context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                    ?: return null
            // This is a snapshot of the network that is active at call time; it is not updated
            // afterwards.
            cm.getNetworkCapabilities(cm.activeNetwork)
        } catch (e: SecurityException) {
            // Thrown, for example, when the ACCESS_NETWORK_STATE permission is missing; null is
            // returned instead.
            Log.error("nf_net", "ConnectivityManager.getNetworkCapabilities failed", e)
            null
        }
    }

    /**
     * Whether a network is connected now (not whether it reaches the internet; see
     * [hasRequiredCapabilities]). Callers name it isConnected, isNetworkConnected and isNetworkAvailable.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isNetworkConnected(context: Context?): Boolean {
        val cm = context?.applicationContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        return cm.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun isConnected(context: Context?): Boolean = isNetworkConnected(context)

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean = isNetworkConnected(context)
}

fun Context.getNetworkCapabilities(): NetworkCapabilities? = NetworkUtils.getActiveCapabilities(this)
