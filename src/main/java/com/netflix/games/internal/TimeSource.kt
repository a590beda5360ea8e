/*
 * Implements TimeProvider by delegating to system clocks: nanoTime for intervals, wall-clock
 * millis, elapsedRealtime since boot, and AdjustedClock for adjusted millis and their formatted
 * string.
 */
package com.netflix.games.internal

import android.annotation.SuppressLint
import android.os.SystemClock
import com.netflix.mediaclient.util.AdjustedClock
import com.netflix.mediaclient.util.TimeFormatter

@SuppressLint("ProblematicSystemTimeUsage")
class TimeSource : TimeProvider {
    override fun nanoTime() = System.nanoTime()

    override fun currentTimeMillis() = System.currentTimeMillis()

    override fun elapsedRealtime() = SystemClock.elapsedRealtime()

    override fun formattedAdjustedTime(): String = TimeFormatter.format(AdjustedClock.currentTimeMillis())

    override fun adjustedTimeMillis() = AdjustedClock.currentTimeMillis()
}
