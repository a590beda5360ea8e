/*
 * A fun interface, so a lambda returning the connection state implements it.
 */
package com.netflix.games.network

/** Whether the device is online now, as the features that work offline ask it. */
fun interface NetworkMonitor {
    fun isConnected(): Boolean
}
