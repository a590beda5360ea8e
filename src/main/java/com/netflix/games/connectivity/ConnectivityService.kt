/*
 * Three flags about the active network that callers combine to classify the connection.
 */
package com.netflix.games.connectivity

/**
 * The state of the device's active network.
 */
interface ConnectivityService {
    val isDataSaverActive: Boolean

    val isUnmeteredConnection: Boolean

    val isCellularConnection: Boolean
}
