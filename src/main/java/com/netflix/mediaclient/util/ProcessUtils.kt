/*
 * Sends the kill signal to the calling process's own pid, so the app stops without its lifecycle
 * callbacks running.
 */
package com.netflix.mediaclient.util

import android.app.Application
import android.os.Process

/**
 * Ends the app's process (the host game's), for the cases where the SDK cannot let it go on.
 */
object ProcessUtils {
    @JvmStatic
    fun killProcess(application: Application) {
        Process.killProcess(Process.myPid())
    }
}
