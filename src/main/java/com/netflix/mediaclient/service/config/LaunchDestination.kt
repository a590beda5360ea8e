package com.netflix.mediaclient.service.config

/**
 * Where the SDK's UI starts after sign-in, as the runtime config gives it.
 */
enum class LaunchDestination {
    NONE,
    PROFILE_GATE,
    DISCOVERY_HOME,
}
