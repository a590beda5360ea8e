package com.netflix.mediaclient.util

import android.app.Application
import android.content.Context
import android.os.Process

/**
 * Ends the app's process (the host game's), for the cases where the SDK cannot let it go on.
 */
object ProcessUtils {
    @JvmStatic
    fun killProcess(application: Application) {
        Process.killProcess(Process.myPid())
    }

    /** The same, from any context of the app (the ESN migration's form). */
    @JvmStatic
    fun killProcess(context: Context) {
        Process.killProcess(Process.myPid())
    }
}
