package com.netflix.mediaclient.service.config

/** Why the SDK's config is fetched again outside the user's status changes. */
enum class ConfigRefreshReason {
    /** The game came back to the foreground. */
    AppForeground,
}
