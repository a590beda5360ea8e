/*
 * Exposes each view model's state holders through one getter extension per state, which the
 * fragment reads to feed the discovery composables. Each getter returns the view model's own
 * StateFlow or LiveData instance, so collectors observe the same stream the view model updates.
 * DiscoveryViewModel supplies the page, network, current game and logo. MenuSettingsViewModel
 * supplies the profile, user type, counts, feature flags, visibility setting and about info.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import androidx.lifecycle.LiveData
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.mediaclient.service.user.UserType
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModel
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState
import kotlinx.coroutines.flow.StateFlow

// What the discovery screens show, as the fragment hands it to them: the view models' states.

internal fun DiscoveryViewModel.getDiscoveryViewState(): StateFlow<DiscoveryViewState> = discoveryViewState

internal fun DiscoveryViewModel.getInternetState(): StateFlow<InternetState> = internetState

internal fun DiscoveryViewModel.getCurrentGameState(): StateFlow<CurrentGame> = currentGameState

internal fun DiscoveryViewModel.getGamesLogoState(): StateFlow<String> = gamesLogoState

/**
 * Holds null while the profile is not yet known.
 */
internal fun MenuSettingsViewModel.getCurrentProfileState(): StateFlow<UserProfile?> = currentProfileState

/**
 * These two are LiveData rather than StateFlow. Composables read them through observeAsState,
 * which starts from the current value and that value may still be null.
 */
internal fun MenuSettingsViewModel.getAboutGame(): LiveData<MenuAboutGame> = aboutGame

internal fun MenuSettingsViewModel.getAchievementCount(): LiveData<AchievementCount> = achievementCount

internal fun MenuSettingsViewModel.getSocialFeatureFlagsState(): StateFlow<SocialFeatureFlags> = socialFeatureFlagsState

/**
 * Holds null until the type is known. The home screen draws no toolbar before then.
 */
internal fun MenuSettingsViewModel.getUserType(): StateFlow<UserType?> = userType

internal fun MenuSettingsViewModel.getInvitesCount(): StateFlow<Int> = invitesCount

internal fun MenuSettingsViewModel.getAvailableFriendsCount(): StateFlow<Int> = availableFriendsCount

internal fun MenuSettingsViewModel.getOnlineVisibilitySettingState(): StateFlow<OnlineVisibilitySettingWrapper?> =
    onlineVisibilitySettingState
