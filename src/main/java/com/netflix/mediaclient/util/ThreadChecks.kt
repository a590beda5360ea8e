/*
 * Logs a warning with the current thread's name when called off the main thread; it does not
 * throw, so the caller continues either way.
 */
package com.netflix.mediaclient.util

import com.netflix.mediaclient.Log

/** Where the SDK's event dispatch runs: on the main thread; a call from elsewhere is logged. */
object ThreadChecks {
    @JvmStatic
    fun checkThread() {
        if (ThreadUtils.isNotMainThread()) {
            Log.w("nf_thread", "called off the main thread: ${Thread.currentThread().name}")
        }
    }
}
