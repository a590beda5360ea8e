/*
 * Keeps a process-wide log switch that can only be turned off, and tells whether the calling
 * process is the app's main one.
 */
package com.netflix.mediaclient.util

import android.app.ActivityManager
import android.content.Context
import android.os.Process

/**
 * Process-wide switches of the SDK that the start reads before any service exists.
 */
object SdkUtils {
    /** False once the host app's manifest flag has turned the SDK's logs off. */
    @Volatile
    @JvmStatic
    var isLogsEnabled: Boolean = true
        /**
         * disableLogs is the only way to change it and nothing here turns logs back on; Volatile
         * makes the change visible to other threads at once.
         */
        private set

    @JvmStatic
    fun disableLogs() {
        isLogsEnabled = false
    }

    /** The SDK runs in every app that embeds it; nothing in this build turns it off. */
    @JvmStatic
    fun isSdkEnabled(): Boolean = true

    /** Whether this is the app's main process, the one named after its package. */
    @JvmStatic
    fun isMainProcess(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // runningAppProcesses may be null; then, or when no entry has this pid, the result is
        // false.
        val process = activityManager.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }
        return process?.processName == context.packageName
    }
}
