/*
 * Gives the connectivity service the name that config telemetry uses.
 */
package com.netflix.games.e

typealias NetworkStatus = com.netflix.games.connectivity.ConnectivityService
