/*
 * Renders the discovery menu as a bottom sheet dialog. BottomMenu reads the profile and the social
 * feature flags, picks the label for the game-handle button and builds sheet properties once, then
 * hosts renderBottomMenuSheet inside BottomSheetDialog. The sheet is a top-rounded card holding a
 * scrolling column of two headed sections of entries, the about-game block, and a close button
 * laid over its top-right corner. Each entry sends one event to the shared
 * DiscoveryMenuFragmentEventHandler and then calls onClose, so every action also dismisses the
 * sheet. The collected internet state decides whether switch profile and sign out can be tapped.
 */
@file:JvmName("BottomMenuKt")

package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.hawkins.consumer.component.button.HawkinsButtonIcon as ButtonIcon
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.Text
import com.netflix.hawkins.consumer.icons.UserIcon as AccountIcon
import com.netflix.hawkins.consumer.icons.CircleSlashIcon as BlockedPlayersIcon
import com.netflix.hawkins.consumer.icons.XIcon as CloseIcon
import com.netflix.hawkins.consumer.icons.UserListIcon as CommunityGuidelinesIcon
import com.netflix.hawkins.consumer.icons.PencilIcon as GameHandleIcon
import com.netflix.hawkins.consumer.icons.CircleQuestionMarkIcon as HelpIcon
import com.netflix.hawkins.consumer.icons.DocumentIcon as LicenseIcon
import com.netflix.hawkins.consumer.icons.EyeIcon as OnlineVisibilityIcon
import com.netflix.hawkins.consumer.icons.ArrowLeftAutomirroredIcon as SignOutIcon
import com.netflix.hawkins.consumer.icons.ProfilesIcon as SwitchProfileIcon
import com.netflix.hawkins.consumer.tokens.color.BackgroundColor
import com.netflix.hawkins.consumer.tokens.color.BackgroundColor as NavigationBarColor
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor as SectionTitleColor
import com.netflix.hawkins.consumer.tokens.compose.composeColor as resolveColor
import com.netflix.hawkins.consumer.tokens.d.RegularHeading as SectionTitleTypography
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.util.withTag as withTestTag
import com.netflix.nfgsdk.R
import kotlinx.coroutines.flow.StateFlow

/**
 * Takes inputs that are already resolved: the feature flags arrive as plain booleans and the
 * handle arrives as a button label, so this function never reads SocialFeatureFlags or the
 * profile.
 */
@Composable
private fun renderBottomMenuSheet(
    uiState: StateFlow<InternetState>,
    profileHandle: String,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    userType: UserType?,
    onClose: () -> Unit,
    lifecycleOwner: LiveData<MenuAboutGame>,
    friendsChangeOnlineVisibilityIsEnabled: Boolean,
    friendsUnblockIsEnabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // Reading value during composition makes the sheet recompose when connectivity changes, which
    // flips the enabled state of the online-only entries.
    val internetState = uiState.collectAsStateWithLifecycle()
    // Only the top corners are rounded, and the container colour matches the inner Box so no other
    // colour shows at the edges.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        colors = CardDefaults.cardColors(containerColor = resolveColor(BackgroundColor)),
    ) {
        // The Box lets the close button stack over the scrolling column instead of taking a row of
        // its own.
        Box(
            modifier = Modifier
                .background(resolveColor(BackgroundColor))
                .fillMaxWidth(),
        ) {
            // verticalScroll comes before padding, so the 16dp padding sits inside the scrolled
            // content and scrolls with it.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 16.dp, vertical = 16.dp)
                    .withTestTag("BottomMenu"),
            ) {
                // Heading semantics let screen-reader users jump between the two section titles,
                // and the bottom padding spaces the title from the first entry.
                Text(
                    content = stringResource(R.string.g2g_discovery_profile_settings_section_title),
                    color = resolveColor(SectionTitleColor),
                    modifier = Modifier
                        .semantics { heading() }
                        .padding(bottom = 16.dp)
                        .withTestTag("BottomMenu-title"),
                    type = SectionTitleTypography,
                )
                // Online visibility depends only on its feature flag, not on user type or
                // connectivity.
                if (friendsChangeOnlineVisibilityIsEnabled) {
                    ButtonFullForSheet(
                        stringResource(R.string.g2g_discovery_online_visibility),
                        OnlineVisibilityIcon,
                        Modifier.withTestTag("BottomMenu-online-visibility-button"),
                    ) {
                        eventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenOnlineVisibility)
                        onClose()
                    }
                }
                // Always shown; the text is the manage or create label chosen by BottomMenu, not
                // the handle itself.
                ButtonFullForSheet(
                    profileHandle,
                    GameHandleIcon,
                    Modifier.withTestTag("BottomMenu-game-handle-button"),
                ) {
                    // The event is sent before onClose, so the handler gets the request before the
                    // dismiss callback runs; every entry below keeps this order.
                    eventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenGameHandle)
                    onClose()
                }
                // Both checks must pass: guests never see it, and neither does any type that
                // hidesProfileSwitch flags. When it is shown but isOnline is false, it is drawn
                // disabled rather than hidden.
                if (!UserType.isGuest(userType) && !UserType.hidesProfileSwitch(userType)) {
                    ButtonFullForSheet(
                        stringResource(R.string.g2g_discovery_switch_profile),
                        SwitchProfileIcon,
                        Modifier.withTestTag("BottomMenu-switch-profile-button"),
                        enabled = internetState.value.isOnline,
                    ) {
                        eventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenProfileSelector)
                        onClose()
                    }
                }
                // Blocked players appears only when the friendsUnblock flag is enabled.
                if (friendsUnblockIsEnabled) {
                    ButtonFullForSheet(
                        stringResource(R.string.g2g_discovery_blocked_players),
                        BlockedPlayersIcon,
                        Modifier.withTestTag("BottomMenu-blocked-players-button"),
                    ) {
                        eventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenBlockedPlayers)
                        onClose()
                    }
                }
                // Vertical padding here, not just bottom padding, also spaces this title from
                // whichever profile entry was last drawn.
                Text(
                    content = stringResource(R.string.g2g_discovery_support_section_title),
                    color = resolveColor(SectionTitleColor),
                    modifier = Modifier
                        .semantics { heading() }
                        .padding(vertical = 16.dp)
                        .withTestTag("BottomMenu-support-title"),
                    type = SectionTitleTypography,
                )
                // Account settings are left out for guests.
                if (!UserType.isGuest(userType)) {
                    ButtonFullForSheet(
                        stringResource(R.string.g2g_discovery_account),
                        AccountIcon,
                        Modifier.withTestTag("BottomMenu-account-button"),
                    ) {
                        eventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenAccountSetting)
                        onClose()
                    }
                }
                // Community guidelines, help and licenses appear for every user type and stay
                // enabled offline.
                ButtonFullForSheet(
                    stringResource(R.string.g2g_discovery_game_community_guidelines),
                    CommunityGuidelinesIcon,
                    Modifier.withTestTag("BottomMenu-community-guidelines-button"),
                ) {
                    eventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenCommunityGuidelines)
                    onClose()
                }
                ButtonFullForSheet(
                    stringResource(R.string.g2g_discovery_help),
                    HelpIcon,
                    Modifier.withTestTag("BottomMenu-help-button"),
                ) {
                    eventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenHelp)
                    onClose()
                }
                ButtonFullForSheet(
                    stringResource(R.string.open_source_licenses_title),
                    LicenseIcon,
                    Modifier.withTestTag("BottomMenu-license-button"),
                ) {
                    eventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenLicense)
                    onClose()
                }
                // Sign out follows the switch-profile rules: hidden for guests and disabled while
                // offline.
                if (!UserType.isGuest(userType)) {
                    ButtonFullForSheet(
                        stringResource(R.string.g2g_discovery_sign_out),
                        SignOutIcon,
                        Modifier.withTestTag("BottomMenu-sign-out-button"),
                        enabled = internetState.value.isOnline,
                    ) {
                        eventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenSignOut)
                        onClose()
                    }
                }
                // Separates the support entries from the about-game block.
                Spacer(Modifier.height(16.dp))
                // The LiveData is passed through unchanged, so AboutGame does its own observing.
                AboutGame(lifecycleOwner, Modifier.withTestTag("BottomMenu_about_game"))
                // Keeps the last entry clear of the navigation bar.
                Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
            }
            // Declared after the Column, so it draws on top of it, pinned to the top-right next to
            // the first title. Its click only calls onClose and sends no event.
            ButtonIcon(
                type = HawkinsButtonType.Secondary,
                onClick = { onClose() },
                icon = CloseIcon,
                contentDescription = stringResource(R.string.accessibility_close_button_description),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(16.dp)
                    .withTestTag("BottomMenu-close-button"),
                size = HawkinsButtonSize.Small,
            )
        }
    }
}

/**
 * Public entry point: it turns profile state and feature flags into plain values and wraps the
 * sheet in a dialog that reports dismissal through onClose.
 */
@Composable
fun BottomMenu(
    uiState: StateFlow<InternetState>,
    profileUiState: StateFlow<UserProfile?>,
    handler: DiscoveryMenuFragmentEventHandler,
    lifecycleOwner: LiveData<MenuAboutGame>,
    socialFeatureFlags: SocialFeatureFlags,
    userType: UserType?,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A null profile gives a null fullHandle below.
    val profileUiStateState = profileUiState.collectAsStateWithLifecycle()
    // This is resolved outside remember because the remember lambda below only captures the value.
    val navigationBarColor = resolveColor(NavigationBarColor)
    val fullHandle = profileUiStateState.value?.fullHandle
    // An existing handle can be managed, otherwise one has to be created.
    val profileHandle = if (!fullHandle.isNullOrEmpty()) {
        stringResource(R.string.menu_manage_game_handle_button)
    } else {
        stringResource(R.string.menu_create_game_handle_button)
    }
    // remember has no keys, so the colour and the Expanded state are fixed at the first
    // composition. Later changes to navigationBarColor do not rebuild these properties.
    val properties = remember {
        BottomSheetDialogProperties(
            NavigationBarProperties(navigationBarColor),
            BottomSheetBehaviorProperties(BottomSheetBehaviorProperties.State.Expanded),
        )
    }
    // Dismissal reported by the dialog and taps inside the sheet both go through the same onClose.
    BottomSheetDialog({ onClose() }, properties) {
        // The flags are read with isEnabled() each time this content composes, and only the
        // resulting booleans reach the sheet.
        renderBottomMenuSheet(
            uiState,
            profileHandle,
            handler,
            userType,
            onClose,
            lifecycleOwner,
            socialFeatureFlags.friendsChangeOnlineVisibility().isEnabled(),
            socialFeatureFlags.friendsUnblock().isEnabled(),
            modifier,
        )
    }
}
