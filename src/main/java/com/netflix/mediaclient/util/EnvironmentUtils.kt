/*
 * Hands a context to ApplicationHolder once, and passes debug-build queries on to DebugUtils.
 */
package com.netflix.mediaclient.util

import android.content.Context
import com.netflix.games.ApplicationHolder

/** The SDK's environment as a screen sets it up: the application it runs in, and whether that is a debug build. */
object EnvironmentUtils {
    /** Keeps the screen's application, for the checks that run without a context. */
    @JvmStatic
    fun setUp(context: Context) {
        // While ApplicationHolder is uninitialized the first call initializes it; later calls from
        // other screens leave the held application as it is.
        if (!ApplicationHolder.isInitialized()) ApplicationHolder.initialize(context)
    }

    @JvmStatic
    fun isDebugBuild(): Boolean = DebugUtils.isDebugBuild()
}
