/*
 * Static, for Java callers, reading the facts fresh on each call.
 */
package com.netflix.mediaclient.util

import android.content.Context
import android.os.Build

/** The app and device facts that the crash reporter's config carries. */
object AndroidUtils {
    /** The game app's version name and code ("1.2.3 45"), or null when the package can't be read. */
    @JvmStatic
    fun getClientVersion(context: Context): String? = AppInfo.getVersionNameAndCode(context)

    /**
     * The context only matches the other call forms; the model comes from Build alone.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun getDeviceModel(context: Context): String = Build.MODEL
}
