/*
 * Lets a service write errors to the Android log, tagged with its own name, through a default
 * method that an implementer may override.
 */
package com.netflix.games.support

import com.netflix.games.api.ApiMetrics
import com.netflix.mediaclient.Log

/** A service that logs its failures under [name]; [config] counts its results. */
interface ResultSupport {
    val config: ApiMetrics
    val name: String

    fun logError(message: String) {
        Log.e(name, message)
    }
}
