/*
 * Exposes whether the device is supported, with the implementation delegating the answer to a
 * function it is given.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.service.config.SdkConfigAgent

/**
 * The configuration that applies to the user on this device.
 */
interface UserConfig {
    /** Whether the SDK supports this device. */
    val isDeviceSupported: Boolean
}

/**
 * The user's configuration from the SDK config agent; whether the device is supported is asked of
 * the given check each time.
 */
class UserConfigImpl(
    private val configAgent: SdkConfigAgent,
    private val deviceSupported: () -> Boolean,
) : UserConfig {
    /**
     * The function runs on every read, so the answer is never cached and can change between reads.
     */
    override val isDeviceSupported: Boolean
        get() = deviceSupported()
}
