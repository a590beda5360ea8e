/*
 * Stores a chosen network speed id in preferences and later reads it back to set the throttle rate
 * on ControlledInputStream. A choice takes effect only when applyNetworkSpeed runs after save.
 */
package com.netflix.mediaclient.net.speed

import android.content.Context
import com.netflix.android.volley.toolbox.ControlledInputStream
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.PreferenceUtils as Prefs
/**
 * Util class that provides control over desired network speed
 */
object NetworkSpeedControl {
    fun save(context: Context, speed: Int) {
        Prefs.putInt(context, PREF_DEBUG_NETWORK_SPEED_KEY, speed)
        Prefs.applyChanges(context)
    }

    fun applyNetworkSpeed(context: Context) {
        // When nothing has been saved yet, this falls back to the NoLimit id.
        val selectedSpeed = Prefs.getInt(context, PREF_DEBUG_NETWORK_SPEED_KEY, NetworkSpeed.NoLimit.speedId())
        // The stored id is turned into a speed, back into an id, and into a speed again before its
        // bit rate is read.
        val speedInBitsPerSecond = NetworkSpeed.fromSpeedId(NetworkSpeed.fromSpeedId(selectedSpeed).speedId()).bitsPerSecond()
            Log.d(TAG, "selected speedInBitsPerSecond = $speedInBitsPerSecond")
            // The rate is set through a static call, so it applies to ControlledInputStream
            // globally rather than to one stream.
            ControlledInputStream.setNetworkSpeedInBitsPerSecond(speedInBitsPerSecond)
    }

    private const val TAG = "nf_networkSpeedControl"
    private const val PREF_DEBUG_NETWORK_SPEED_KEY = "debug_network_speed_key";

}
