/*
 * Each call both records an attempt and tests the limit; the lock keeps the deque consistent
 * across threads.
 */
package com.netflix.mediaclient.util

import com.netflix.games.internal.Clock

/** Counts attempts in a sliding window of [windowMs]: more than [maxAttempts] in the window exceed the limit. */
class AttemptLimiter(private val windowMs: Long, private val maxAttempts: Int = 10) {
    private val attempts = ArrayDeque<Long>()

    /** Records an attempt now and tells whether the window now holds too many. */
    @Synchronized
    fun isExceeded(): Boolean {
        val now = Clock.now()
        while (attempts.isNotEmpty() && now - attempts.first() > windowMs) attempts.removeFirst()
        attempts.addLast(now)
        // Calls over the limit are recorded too, so with the default limit the eleventh call in
        // one window returns true.
        return attempts.size > maxAttempts
    }
}
