/*
 * Checks that the caller runs on the thread with the given name. It throws only when debug mode is
 * on and otherwise always returns true.
 */
package com.netflix.nfgsdk.internal.qoe.impl.performance.metrics.capture.timed

import com.netflix.mediaclient.util.DebugUtils as debug
object ThreadGuard {
    @JvmStatic
    fun check(threadName: String): Boolean {
        if (debug.isEnabled() && threadName != Thread.currentThread().name) {
            throw IllegalStateException("Current thread named ${Thread.currentThread().name}, should have been $threadName")
        }
        return true
    }

}
