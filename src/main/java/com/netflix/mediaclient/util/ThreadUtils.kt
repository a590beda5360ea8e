/*
 * Holds one Handler on the main looper, exposed as a field and two properties, and tests the
 * caller's thread by comparing loopers.
 */
package com.netflix.mediaclient.util

import android.os.Handler
import android.os.Looper

/**
 * The main thread's handler, and where the caller runs.
 */
object ThreadUtils {
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    val handler: Handler get() = mainHandler

    @JvmStatic
    val main: Handler get() = mainHandler

    /**
     * A thread without a looper has a null myLooper() and counts as not main.
     */
    @JvmStatic
    fun isNotMainThread(): Boolean = Looper.myLooper() != Looper.getMainLooper()
}
