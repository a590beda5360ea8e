/*
 * Only logs at debug level and changes no state, so repeated calls have no further effect.
 */
package com.netflix.mediaclient.util.stack

import com.netflix.mediaclient.Log

/**
 * Readies a change of the API stack (the environment, Environment) that the SDK talks to. The
 * platform reads the stack when it starts, so a new setting takes effect at the next start and
 * nothing of the running one has to be let go of here: the change is logged.
 */
object ApiStackChange {
    private const val TAG = "nf_ApiStackChange"

    @JvmStatic
    fun prepare() {
        Log.d(TAG, "API stack change: the new stack applies from the next start")
    }
}
