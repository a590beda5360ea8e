package com.netflix.games.internal

import androidx.startup.Initializer
import android.content.Context
import android.content.pm.PackageManager
import com.netflix.mediaclient.Log

/**
 * A startup [Initializer] that checks the application's metadata to
 * conditionally disable logging based on the metadata key "com.netflix.nfgsdk.ngpDisableLogs".
 *
 * **Behavior:**
 * - If the key is set to true in the application's metadata, logs are disabled.
 * - If the metadata can't be read, logs are disabled as well.
 *
 * @see Initializer
 * @see Log
 */
class LogsInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // Disable SDK logs if manifest has meta-data flag set to true
        disableLogsIfRequested(context)
    }

    /**
     * With no prerequisites, other initializers can list this one to have logging configured
     * before they run.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    companion object {
        /**
         * Disables logs based on a metadata flag.
         *
         * @param context The application context.
         */
        @JvmStatic
        fun disableLogsIfRequested(context: Context) {
            try {
                val packageManager = context.packageManager
                val appInfo =
                    packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                // metaData is null when the manifest declares no meta-data, which leaves logging
                // on.
                val metaData = appInfo.metaData

                // If not defined, logs are enabled
                if (metaData != null && metaData.getBoolean("com.netflix.nfgsdk.ngpDisableLogs", false)) {
                    // Both switches are turned off together, here and in the failure path below.
                    Log.disable()
                    com.netflix.mediaclient.util.SdkUtils.disableLogs()
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // If the package info can't be read, logs are disabled, the opposite of the
                // missing-key default.
                e.printStackTrace()
                // Log the error and default to disabling logs if an exception occurs
                Log.disable()
                com.netflix.mediaclient.util.SdkUtils.disableLogs()
            }
        }
    }
}
