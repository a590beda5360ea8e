/*
 * Keeps two per-tag counters; record picks the error map when the result has an error, otherwise
 * the success map.
 */
package com.netflix.games.api

import com.netflix.games.NetflixResult
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/** Counts the results of the public API's calls, by API tag, as successes and errors. */
class ApiMetrics {
    private val successes = ConcurrentHashMap<String, AtomicInteger>()
    private val errors = ConcurrentHashMap<String, AtomicInteger>()

    fun record(tag: String, result: NetflixResult<*>) {
        val counts = if (result.error == null) successes else errors
        // Kotlin's getOrPut on a concurrent map keeps only one counter per tag, so no counts are
        // lost.
        counts.getOrPut(tag) { AtomicInteger() }.incrementAndGet()
    }
}
