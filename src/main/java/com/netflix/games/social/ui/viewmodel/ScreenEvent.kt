/*
 * Lists the navigation and refresh requests that a list screen sends its activity through the view
 * model's events.
 */
package com.netflix.games.social.ui.viewmodel

/** What the friends-list and blocked-players screens ask their activity to do. */
enum class ScreenEvent {
    Back,
    FinishAll,
    OpenBlockedPlayers,
    OpenFindFriends,
    Refresh,
}
