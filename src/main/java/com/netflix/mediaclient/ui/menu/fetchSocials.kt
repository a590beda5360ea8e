/*
 * Initializes and then refreshes the social repository before applying its feature flags, and does
 * nothing when social is disabled.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.games.social.SocialFeatureConfig

internal suspend fun MenuSettingsViewModel.fetchSocials() {
    if (!SocialFeatureConfig.isSocialEnabled()) {
        return
    }
    socialRepo.initialize()
    socialRepo.refresh()
    setSocialFeatureFlags(SocialFeatureConfig.getFeatureFlags())
}
