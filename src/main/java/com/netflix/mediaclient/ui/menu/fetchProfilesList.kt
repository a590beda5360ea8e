/*
 * Loads the profiles list and hands its status, profiles and current profile to
 * handleProfilesListResponse on the view model's dispatcher.
 */
package com.netflix.mediaclient.ui.menu

import kotlinx.coroutines.withContext

internal suspend fun MenuSettingsViewModel.fetchProfilesList() {
    val profilesListResponse = repository.getProfilesList()
    withContext(dispatcher) {
        handleProfilesListResponse(
            status = profilesListResponse.status,
            profiles = profilesListResponse.profileList,
            currentProfile = profilesListResponse.currentProfile
        )
    }
}
