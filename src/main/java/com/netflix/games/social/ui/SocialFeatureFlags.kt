package com.netflix.games.social.ui

import com.netflix.games.features.FeatureGate

/**
 * Flags for the blocking, friends, reporting and settings features.
 */
data class SocialFeatureFlags(
    val blocking: FeatureFlag = FeatureFlag(),
    val friends: FeatureFlag = FeatureFlag(),
    val reporting: FeatureFlag = FeatureFlag(),
    val settings: FeatureFlag = FeatureFlag(),
) {
    /** Changing the online visibility: a setting of the friends feature. */
    fun friendsChangeOnlineVisibility(): FeatureGate = FeatureGate { friends.enabled && settings.enabled }

    /** Unblocking players from the friends feature's blocked list. */
    fun friendsUnblock(): FeatureGate = FeatureGate { friends.enabled && blocking.enabled }

    companion object {
        /** The flags before the SDK config gave any: all four features off. */
        fun defaults() = SocialFeatureFlags()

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
