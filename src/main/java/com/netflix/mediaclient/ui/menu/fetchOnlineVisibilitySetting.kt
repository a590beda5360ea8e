/*
 * Fills online visibility state from two social repository reads.
 */
package com.netflix.mediaclient.ui.menu

internal suspend fun MenuSettingsViewModel.fetchOnlineVisibilitySetting() {
    onlineVisibilityState.value = socialRepo.getSetting().saveOnlineVisibility()
    // This value replaces the one set above.
    onlineVisibilityState.value = socialRepo.getOnlineVisibility().data.saveOnlineVisibility()
}
