/*
 * Builds the fragment's event handler as an anonymous object that forwards each event to whichever
 * part of the fragment acts on it. Page events (clicks, impressions, paging) go unchanged to the
 * discovery view model. Menu events are turned into MenuUiEvent or BaseUiEvent values for the menu
 * view model's UI event handler. The membership upsells call the fragment's menu action handler
 * directly, passing fragment.menuCL. The handler holds no state of its own beyond the fragment
 * reference.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.menu.menu2.MenuUiEvent
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler.Event

/**
 * The discovery screens' events for [fragment]: the page's to its discovery view model, the menu's
 * through the menu view model's UI events (which its action handler turns into navigation), the
 * membership upsells straight to the action handler. [isPostPlay] tells that the game has been
 * played, so going back resumes it.
 */
internal fun DiscoveryMenuFragmentEventHandler(
    fragment: DiscoveryMenuFragment,
    isPostPlay: Boolean,
): DiscoveryMenuFragmentEventHandler = object : DiscoveryMenuFragmentEventHandler {
    override fun handleEvent(event: Event) {
        // Both view models are read from the fragment on every call rather than captured when the
        // handler is built, so each event reaches whatever instances the fragment holds at that
        // moment.
        val discovery = fragment.discoveryViewModel
        val menu = fragment.menuSettingsViewModel.uiEventHandler
        // OpenContinueToPlay becomes the same BackToGame event whether or not it came from the
        // expanded card; its isExpanded value is not read here.
        when (event) {
            is Event.EntityClicked -> discovery.onEntityClicked(event.data, event.context)
            is Event.EntityImpression -> discovery.onEntityImpression(event.data)
            is Event.FetchMoreGamesForSection -> discovery.fetchMoreGamesForSection(event.data)
            is Event.FetchMoreSection -> discovery.fetchMoreSection(event.data)
            is Event.OpenContinueToPlay -> menu.onUiEvent(BaseUiEvent.BackToGame)
            // Impressions of the continue-playing card are accepted and dropped. The branch is
            // what keeps the when exhaustive.
            Event.OpenContinueToPlayImpression -> Unit
            // The menu's event names do not always match: OpenAchievements becomes
            // MenuItemAchievementsClicked and OpenSignOut becomes SignOut. A new menu event needs
            // its mapping written here by hand.
            Event.OpenAccountSetting -> menu.onUiEvent(MenuUiEvent.OpenAccountSettings)
            Event.OpenAchievements -> menu.onUiEvent(MenuUiEvent.MenuItemAchievementsClicked)
            Event.OpenBlockedPlayers -> menu.onUiEvent(MenuUiEvent.OpenBlockedPlayers)
            Event.OpenCommunityGuidelines -> menu.onUiEvent(MenuUiEvent.OpenCommunityGuidelines)
            Event.OpenFriends -> menu.onUiEvent(MenuUiEvent.MenuItemFriendsClicked)
            Event.OpenGameHandle -> menu.onUiEvent(MenuUiEvent.OpenGameHandle)
            Event.OpenHelp -> menu.onUiEvent(MenuUiEvent.OpenHelp)
            Event.OpenLicense -> menu.onUiEvent(MenuUiEvent.OpenLicense)
            Event.OpenOnlineVisibility -> menu.onUiEvent(MenuUiEvent.OpenOnlineVisibility)
            Event.OpenProfileSelector -> menu.onUiEvent(MenuUiEvent.OpenProfileSelector)
            Event.OpenSignOut -> menu.onUiEvent(MenuUiEvent.SignOut)
            // The upsells bypass the menu view model's UI events entirely and call the action
            // handler themselves.
            Event.UpsellRegister -> fragment.menuActionHandler.openUpsellRegister(fragment.menuCL)
            Event.UpsellSignIn -> fragment.menuActionHandler.openUpsellSignIn(fragment.menuCL)
            Event.UpsellSignUp -> fragment.menuActionHandler.openUpsellSignUp(fragment.menuCL)
        }
    }
}
