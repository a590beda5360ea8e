/*
 * Wraps a chosen OnlineVisibilitySetting as a ClEvent, together with the parentView it was
 * selected under.
 */
package com.netflix.games.social.ui.screen.events

import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.mediaclient.ui.common.compose.ClEvent

sealed interface VisibilityEvents : ClEvent {
    data class SelectVisibility(val onlineVisibilitySetting: OnlineVisibilitySetting, val parentView: AppView) : VisibilityEvents
}
