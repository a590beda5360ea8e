/*
 * Sealed UI events for social search; its one event carries the handle to search.
 */
package com.netflix.games.social.ui.players.events

import com.netflix.mediaclient.ui.common.compose.UiEvent

sealed interface SocialSearchEvent : UiEvent {
    data class OnSearchByHandleClick(val handle: String) : SocialSearchEvent
}
