/*
 * Exposes the companion's single NavigationLogger, which QoeApi also returns, so every caller
 * shares one session map.
 */
package com.netflix.nfgsdk.internal.qoe.api

import com.netflix.nfgsdk.internal.qoe.api.navigation.NavigationLogger

/** Holds the process's one navigation logger. */
class NavigationMetrics private constructor() {
    val navigationLogger: NavigationLogger get() = logger

    companion object {
        internal val logger = NavigationLogger()

        val instance: NavigationMetrics? = NavigationMetrics()
    }
}
