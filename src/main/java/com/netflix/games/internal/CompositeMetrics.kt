package com.netflix.games.internal

import android.os.SystemClock

/** The clock that the social service times its calls with (elapsed milliseconds since boot). */
object CompositeMetrics {
    object CompositeMetrics {
        fun now(): Long = SystemClock.elapsedRealtime()
    }
}
