/*
 * Stores the requested speed id, then applies it.
 */
package com.netflix.mediaclient.net.speed

import android.content.Context

/**
 * Sets the network speed that test automation asks for (its network_speed parameter): the speed is
 * kept as the debug network speed and applied at once, as NetworkSpeedControl does.
 */
object NetworkSpeedSimulator {
    fun setSpeed(context: Context, speedId: Int) {
        // applyNetworkSpeed receives only the context, not the id, so the save must come first.
        NetworkSpeedControl.save(context, speedId)
        NetworkSpeedControl.applyNetworkSpeed(context)
    }
}
