/*
 * Declares read-only accessors for the cached social settings: the feature flags, the UI
 * experience and whether the feature is on.
 */
package com.netflix.games.social.ui.data

import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.SocialUiExperience

/** The social configuration that SocialUtil caches from the game features agent's social agent. */
interface SocialUiConfig {
    fun featureFlags(): SocialFeatureFlags

    fun socialUiExperience(): SocialUiExperience

    fun isFeatureEnabled(): Boolean
}
