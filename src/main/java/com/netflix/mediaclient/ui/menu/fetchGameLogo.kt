/*
 * Fetches the localized games logo URL, persists it to preferences and pushes it into the logo
 * state.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.mediaclient.util.PreferenceUtils
import kotlinx.coroutines.flow.update

internal suspend fun MenuSettingsViewModel.fetchGameLogo() {
    val localizedGameLogo = repository.getLocalizedNetflixGamesLogo()
    // Null or blank results change nothing.
    if (localizedGameLogo != null && localizedGameLogo.isNotBlank()) {
        PreferenceUtils.set(application, "netflixGameLogoUrlForDiscoveryMenu", localizedGameLogo)
        logoState.update { localizedGameLogo }
    }
}
