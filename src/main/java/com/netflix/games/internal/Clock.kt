/*
 * Every wall-clock alias forwards to now(), so changing now() changes them all. elapsedRealtime
 * and nanoTime are separate monotonic sources that suit measuring durations.
 */
package com.netflix.games.internal

import android.os.SystemClock

/**
 * The SDK's time source: wall-clock milliseconds, elapsed real time since boot, and nanoseconds for
 * durations.
 */
object Clock {
    /** The same clock, for callers that name the default instance. */
    val DEFAULT: Clock get() = this

    @JvmStatic
    fun now(): Long = System.currentTimeMillis()

    @JvmStatic
    fun currentTimeMillis(): Long = now()

    @JvmStatic
    fun currentTimeMs(): Long = now()

    @JvmStatic
    fun nowMillis(): Long = now()

    @JvmStatic
    fun nowMs(): Long = now()

    @JvmStatic
    fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()

    fun elapsedRealtimeMs(): Long = elapsedRealtime()

    @JvmStatic
    fun nanoTime(): Long = System.nanoTime()

    /** An id that no other call returns (a random UUID), under the system utilities' name. */
    @JvmStatic
    fun uniqueId(): String = java.util.UUID.randomUUID().toString()
}
