package com.netflix.nfgsdk.internal.sdknotification

/**
 * Master switch for SDK notifications.
 */
internal object SdkNotificationFeatures {

    /**
     * Compile-time constant switch, so changing it requires a rebuild.
     */
    private val enabled = true

    val isEnabled get() = enabled

    /** Whether the SDK shows its own in-game notifications. */
    fun isSupported(): Boolean = isEnabled
}
