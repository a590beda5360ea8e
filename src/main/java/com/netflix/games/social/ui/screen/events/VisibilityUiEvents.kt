/*
 * Carries a chosen OnlineVisibilitySetting as a UiEvent, without the parentView that
 * VisibilityEvents.SelectVisibility holds.
 */
package com.netflix.games.social.ui.screen.events

import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.mediaclient.ui.common.compose.UiEvent

sealed interface VisibilityUiEvents : UiEvent {
    data class SelectVisibility(val onlineVisibilitySetting: OnlineVisibilitySetting) : VisibilityUiEvents
}
