/*
 * Defines the closed set of ClEvent payloads for the social screen: the screen being selected, a
 * player card or row being presented, and a social action being selected, cancelled or closed.
 */
package com.netflix.games.social.ui.screen.events

import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.components.section.SectionType
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.ui.common.compose.ClEvent

/**
 * Being sealed, any when expression over SocialEvents must cover every subtype, so adding one here
 * requires updating each such when.
 */
sealed interface SocialEvents : ClEvent {
    /**
     * parentView is nullable here and in SocialActionSelected only; every other subtype requires
     * it.
     */
    data class SocialSelected(val parentView: AppView?, val appView: AppView) : SocialEvents
    data class SocialPlayerCardPresented(val socialPlayer: SocialPlayer, val parentView: AppView, val appView: AppView) : SocialEvents
    /**
     * Unlike its siblings, this carries no parentView and records sectionType and row instead.
     */
    data class SocialPlayerRowPresented(val socialPlayer: SocialPlayer, val appView: AppView, val sectionType: SectionType, val row: Int) : SocialEvents
    data class SocialActionSelected(val socialPlayer: SocialPlayer, val socialAction: SocialAction, val parentView: AppView?, val appView: AppView) : SocialEvents
    data class SocialActionSelectedCancelled(val socialPlayer: SocialPlayer, val parentView: AppView, val appView: AppView) : SocialEvents
    data class SocialActionSelectedClosed(val socialPlayer: SocialPlayer, val parentView: AppView, val appView: AppView) : SocialEvents
}
