/*
 * Sealed set of UI events for social player screens: most carry a player id for an invite, friend,
 * block or report action, while the dismiss events carry an end-of-flow flag and an optional event
 * to send once the sheet closes. Because the interface is sealed, a when over it can be
 * exhaustive.
 */
package com.netflix.games.social.ui.players.events

import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.models.ReportPlayerData
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.ui.common.compose.UiEvent

sealed interface SocialPlayerEvent : UiEvent {
    object EmptyEvent : SocialPlayerEvent {
        /**
         * Any EmptyEvent instance compares equal, and the hash is a fixed constant so it stays
         * consistent with that equality.
         */
        override fun equals(other: Any?): Boolean = this === other || other is EmptyEvent
        override fun hashCode(): Int = -39853663
        override fun toString(): String = "diff"
    }
    data class OnSocialPlayerBottomSheetRequest(val playerId: String) : SocialPlayerEvent
    /**
     * A null uiEventAfterDismiss, the default, means no follow-up event is attached to the
     * dismissal.
     */
    data class OnSocialsPlayerBottomSheetDismiss(val endOfFlow: Boolean, val uiEventAfterDismiss: UiEvent? = null): SocialPlayerEvent
    data class OnSendInviteClick(val playerId: String, val byPassSuccessState: Boolean = false) : SocialPlayerEvent
    data class OnResetPlayerActionState(val playerId: String, val socialAction: SocialAction) : SocialPlayerEvent
    data class OnIncomingInviteAcceptClick(val playerId: String, val byPassSuccessState: Boolean = false) : SocialPlayerEvent
    data class OnIncomingInviteDeclineClick(val playerId: String, val byPassSuccessState: Boolean = false) : SocialPlayerEvent
    data class OnRemoveFriendClick(val playerId: String) : SocialPlayerEvent
    data class OnUnblockPlayerClick(val playerId: String, val byPassSuccessState: Boolean = false): SocialPlayerEvent
    data class OnPlayerRowClick(val playerId: String) : SocialPlayerEvent
    data class OnBlockPlayerConfirmedClick(val playerId: String) : SocialPlayerEvent
    data class OnBlockConfirmationBottomSheetDismiss(val endOfFlow: Boolean, val uiEventAfterDismiss: UiEvent? = null): SocialPlayerEvent
    /**
     * Dropdown events carry the whole SocialPlayer and its parent AppView rather than only an id.
     */
    data class OnDropDownBlockPlayerClick(val socialPlayer: SocialPlayer, val parentView: AppView) : SocialPlayerEvent
    data class OnDropDownReportPlayerClick(val socialPlayer: SocialPlayer, val parentView: AppView) : SocialPlayerEvent
    data class OnReportPlayerConfirmedClick(val reportPlayerData: ReportPlayerData) : SocialPlayerEvent
    /**
     * Unlike the other dismiss events, the follow-up here is limited to a SocialPlayerEvent.
     */
    data class OnReportConfirmationBottomSheetDismiss(val endOfFlow: Boolean, val uiEventAfterDismiss: SocialPlayerEvent? = null): SocialPlayerEvent
}
