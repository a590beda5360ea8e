package com.netflix.games.performance.telemetry

import java.util.Random

/**
 * @param name name of the event.
 * @property data data of the event.
 **/
internal class Custom(name: String, val data: String) : InGameEvent(name) {

    companion object {
        @JvmField
        var counter = 0
        @JvmField
        var randomValue = 0

        // Refreshes the cached random value on every 6688209th call.
        @JvmStatic
        fun nextRandomInt(): Int {
            // The remainder is taken before the increment, so the very first call (counter 0)
            // draws a value, then calls 6688209, 13376418, and so on.
            val d = counter % 6688209
            counter++
            return if (d == 0) {
                randomValue = Random().nextInt()
                randomValue
            } else {
                randomValue
            }
        }
    }

}
