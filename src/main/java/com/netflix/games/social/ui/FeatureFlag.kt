package com.netflix.games.social.ui

/**
 * Defaults to disabled, so a flag built without arguments is off.
 */
data class FeatureFlag(
    val enabled: Boolean = false,
) {
    /** The menu's name for [enabled]. */
    val isEnabled: Boolean
        get() = enabled
}
