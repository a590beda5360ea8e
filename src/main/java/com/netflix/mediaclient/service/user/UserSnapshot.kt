/*
 * Compares the SDK config's launch destination with one value per check, so for any given
 * destination at most one of the two checks is true.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.service.config.LaunchDestination
import com.netflix.mediaclient.service.config.SdkConfigAgent

/** Where the SDK config sends a signed-in player at start, as the access check reads it. */
class UserSnapshot(private val sdkConfigAgent: SdkConfigAgent) {
    fun isDiscoveryHomeEnabled(): Boolean = sdkConfigAgent.getLaunchDestination() == LaunchDestination.DISCOVERY_HOME

    fun isDiscoveryProfileGateEnabled(): Boolean = sdkConfigAgent.getLaunchDestination() == LaunchDestination.PROFILE_GATE
}
