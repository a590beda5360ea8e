/*
 * Lists the in-game menu's item events as a sealed interface of singleton objects, so no event
 * carries data and a handler can match them exhaustively. Because they are UiEvent values, they
 * travel through the same onUiEvent path as shared events such as BaseUiEvent.BackToGame.
 */
package com.netflix.mediaclient.ui.menu.menu2

import com.netflix.mediaclient.ui.common.compose.UiEvent

/**
 * What the player does on the in-game menu's items; the menu view model turns each into navigation.
 */
sealed interface MenuUiEvent : UiEvent {
    object MenuItemAchievementsClicked : MenuUiEvent
    object MenuItemFriendsClicked : MenuUiEvent
    object OpenAccountSettings : MenuUiEvent
    object OpenBlockedPlayers : MenuUiEvent
    object OpenCommunityGuidelines : MenuUiEvent
    object OpenGameHandle : MenuUiEvent
    object OpenHelp : MenuUiEvent
    object OpenOnlineVisibility : MenuUiEvent
    object OpenProfileSelector : MenuUiEvent
    object SignOut : MenuUiEvent
    object OpenLicense : MenuUiEvent
}
