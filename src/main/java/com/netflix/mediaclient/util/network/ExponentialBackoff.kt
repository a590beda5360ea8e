/*
 * Computes jittered, capped exponential delays from state that the instance lock guards, and
 * starts the sequence over after a quiet period.
 */
package com.netflix.mediaclient.util.network

import kotlin.random.Random

/**
 * A delay that starts at [initialDelayMs] and grows by [multiplier] up to [maxDelayMs], each delay
 * randomised by up to [jitter] of itself; after [resetAfterMs] without a retry it starts over.
 */
class ExponentialBackoff(
    private val initialDelayMs: Int,
    private val jitter: Double,
    private val multiplier: Double,
    private val maxDelayMs: Int,
    private val resetAfterMs: Int
) : Backoff {
    private var nextBaseMs = initialDelayMs.toDouble()
    private var lastRetryMs = 0L

    @Synchronized
    override fun reset() {
        nextBaseMs = initialDelayMs.toDouble()
        lastRetryMs = 0L
    }

    @Synchronized
    override fun nextDelayMs(): Long {
        val time = System.currentTimeMillis()
        // A lastRetryMs of 0 means no earlier retry, so the first call never resets. Example: with
        // resetAfterMs 60000, a call 61 s after the last one goes back to initialDelayMs.
        if (lastRetryMs != 0L && time - lastRetryMs > resetAfterMs) {
            nextBaseMs = initialDelayMs.toDouble()
        }
        lastRetryMs = time
        // Example with initial 1000, multiplier 2, max 30000, jitter 0.2: bases run 1000, 2000,
        // 4000, 8000, 16000, 30000, and the first delay lies between 800 and 1200 ms.
        val base = nextBaseMs.coerceAtMost(maxDelayMs.toDouble())
        nextBaseMs = (nextBaseMs * multiplier).coerceAtMost(maxDelayMs.toDouble())
        val spread = base * jitter
        // The floor keeps the result at 0 or more even when jitter is above 1.
        return (base - spread + Random.nextDouble() * 2 * spread).toLong().coerceAtLeast(0L)
    }
}
