/*
 * A singleton whose accessors all return the shared NavigationLogger held by NavigationMetrics;
 * the five names are interchangeable.
 */
package com.netflix.nfgsdk.internal.qoe.api

import com.netflix.nfgsdk.internal.qoe.api.navigation.NavigationLogger

/** The screens' entry to QoE reporting: their navigation sessions. */
class QoeApi private constructor() {
    val navigationTracker: NavigationLogger get() = NavigationMetrics.logger

    fun navigationTracker(): NavigationLogger = navigationTracker

    fun navigationLogger(): NavigationLogger = navigationTracker

    fun navigation(): NavigationLogger = navigationTracker

    fun navigationReporter(): NavigationLogger = navigationTracker

    companion object {
        private val instance = QoeApi()

        @JvmStatic
        fun getInstance(): QoeApi? = instance
    }
}
