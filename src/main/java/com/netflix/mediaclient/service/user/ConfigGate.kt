package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.service.config.LaunchDestination
import com.netflix.mediaclient.service.config.SdkConfigAgent
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Gate driven by the launch destination configured in SdkConfigAgent.
 * The supplied flag is resolved lazily on first use; once markHandled() is
 * called, the gate no longer applies.
 */
class ConfigGate(
    private val sdkConfigAgent: SdkConfigAgent,
    shouldSkip: () -> Boolean,
) : LaunchGate {
    /**
     * The gate is active only when shouldSkip returns true. The lambda runs once, on the first
     * call to any method.
     */
    private val handled: Lazy<AtomicBoolean> = lazy { AtomicBoolean(!shouldSkip()) }

    /**
     * This is one-way; nothing resets it.
     */
    override fun markHandled() {
        handled.value.set(true)
    }

    override fun shouldShowDiscoveryHome(): Boolean {
        // Once the gate is handled, the configuration is never read.
        if (handled.value.get()) return false

        // Applies only when the configured destination is DISCOVERY_HOME
        return sdkConfigAgent.getLaunchDestination() == LaunchDestination.DISCOVERY_HOME
    }

    override fun shouldShowProfileGate(): Boolean {
        if (handled.value.get()) return false

        // Applies only when the configured destination is PROFILE_GATE
        return sdkConfigAgent.getLaunchDestination() == LaunchDestination.PROFILE_GATE
    }
}
