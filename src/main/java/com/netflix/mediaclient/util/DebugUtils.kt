/*
 * Static checks of the host app's debuggable flag, with several alias names.
 */
package com.netflix.mediaclient.util

import android.content.Context
import android.content.pm.ApplicationInfo
import com.netflix.games.ApplicationHolder

/**
 * Whether the host app is a debuggable build, which turns on the SDK's debug-only paths.
 */
object DebugUtils {
    /**
     * Reads FLAG_DEBUGGABLE from the app's ApplicationInfo.
     */
    @JvmStatic
    fun isDebugBuild(context: Context): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /**
     * Returns false until ApplicationHolder is initialized, so early callers never take the debug
     * paths.
     */
    @JvmStatic
    fun isDebugBuild(): Boolean = ApplicationHolder.isInitialized() && isDebugBuild(ApplicationHolder.getContext())

    /**
     * This and the names below answer exactly as isDebugBuild() does.
     */
    @JvmStatic
    fun isDebug(): Boolean = isDebugBuild()

    @JvmStatic
    fun isDebuggable(): Boolean = isDebugBuild()

    @JvmStatic
    fun isDebugEnabled(): Boolean = isDebugBuild()

    @JvmStatic
    fun isEnabled(): Boolean = isDebugBuild()
}
