/*
 * A mixin for API implementations: logResult records a result in the metrics, logs its outcome,
 * and returns it unchanged so it can be chained.
 */
package com.netflix.games.api

import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log

/** Logging of an API implementation's calls under its [tag]; each result is also counted in [metrics]. */
interface ApiLogger {
    val metrics: ApiMetrics
    val tag: String

    fun logInfo(message: String) {
        Log.i(tag, message)
    }

    fun <T> NetflixResult<T>.logResult(): NetflixResult<T> {
        metrics.record(tag, this)
        // Copied to a local so that the null check below smart-casts it.
        val error = error
        if (error != null) Log.w(tag, "result error ${error.code}: ${error.message}") else Log.d(tag, "result ok")
        return this
    }
}
