package com.netflix.games

/** The SDK's default limits. */
internal object SdkDefaults {
    /** How long a server request may take before it counts as timed out. */
    @JvmStatic
    fun defaultTimeoutMillis(): Long = DefaultTimeout.timeout.inWholeMilliseconds
}
