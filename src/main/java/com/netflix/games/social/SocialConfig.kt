/*
 * Reads the social switch and feature flags through SocialUtil on every call, with nothing cached.
 * The private constructor leaves the single companion instance as the only SocialConfig.
 */
package com.netflix.games.social

import com.netflix.games.features.FeatureGate
import com.netflix.games.social.ui.SocialFeatureFlags

/** The social switch and flags of the SDK config, as the game features agent's social agent has them (read through [SocialUtil]). */
class SocialConfig private constructor() {
    fun isSocialEnabled(): Boolean = SocialUtil.isEnabled

    fun getSocialFeatureFlags(): SocialFeatureFlags = SocialUtil.getSocialFeatureFlags()

    companion object {
        val instance = SocialConfig()
    }
}

/** The menu's gate of the social features. */
object SocialFeature {
    /**
     * The gate's lambda reads SocialUtil.isEnabled rather than a stored copy of it.
     */
    val flag: FeatureGate = FeatureGate { SocialUtil.isEnabled }
}
