/*
 * Calls the destination function on every check, so a changed config shows at once. Any other
 * destination turns both checks off.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.service.config.LaunchDestination

/**
 * Whether the profile gate or the profile menu is shown at start, from the launch destination
 * that the SDK config gives when asked.
 */
class ProfileGateConfig(private val destination: () -> LaunchDestination) {
    fun isProfileGateEnabled(): Boolean = destination() == LaunchDestination.PROFILE_GATE

    fun isProfileMenuEnabled(): Boolean = destination() == LaunchDestination.DISCOVERY_HOME
}
