package com.netflix.games.social.ui

/**
 * Flags for the blocking, friends, reporting and settings features.
 */
data class SocialFeatureFlags(
    val blocking: FeatureFlag = FeatureFlag(),
    val friends: FeatureFlag = FeatureFlag(),
    val reporting: FeatureFlag = FeatureFlag(),
    val settings: FeatureFlag = FeatureFlag(),
) {
    companion object {
        /**
         * Turns all four features on, unlike the constructor defaults, which use FeatureFlag() for
         * each.
         */
        fun create() = SocialFeatureFlags(
            blocking = FeatureFlag(true),
            friends = FeatureFlag(true),
            reporting = FeatureFlag(true),
            settings = FeatureFlag(true)
        )
    }
}
