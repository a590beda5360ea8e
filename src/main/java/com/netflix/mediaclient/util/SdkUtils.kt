package com.netflix.mediaclient.util

/**
 * Process-wide switches of the SDK that the start reads before any service exists.
 */
object SdkUtils {
    /** False once the host app's manifest flag has turned the SDK's logs off. */
    @Volatile
    @JvmStatic
    var isLogsEnabled: Boolean = true
        private set

    @JvmStatic
    fun disableLogs() {
        isLogsEnabled = false
    }

    /** The SDK runs in every app that embeds it; nothing in this build turns it off. */
    @JvmStatic
    fun isSdkEnabled(): Boolean = true
}
