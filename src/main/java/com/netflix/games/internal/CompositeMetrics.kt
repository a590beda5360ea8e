package com.netflix.games.internal

/** The clock that the social service times its calls with (elapsed milliseconds since boot). */
object CompositeMetrics {
    object CompositeMetrics {
        fun now(): Long = Clock.elapsedRealtime()
    }
}
