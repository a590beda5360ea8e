/*
 * Sealed set of singleton events the transfer screen sends to its view model. The companion adds
 * alias getters that return the same objects.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer

import com.netflix.mediaclient.ui.common.compose.UiEvent

/** What the account transfer screen tells its view model. */
sealed interface AccountTransferUiEvent : UiEvent {
    object OnConfirmationBackClicked : AccountTransferUiEvent

    object OnConfirmationContinueClicked : AccountTransferUiEvent

    object OnConfirmationFinished : AccountTransferUiEvent

    object OnMergeClicked : AccountTransferUiEvent

    object OnMergeFinished : AccountTransferUiEvent

    object OnUseGuestProgressClicked : AccountTransferUiEvent

    object OnUseProfileProgressClicked : AccountTransferUiEvent

    /** The screen's names for the same events. */
    companion object {
        /**
         * Each alias returns the existing singleton, so OnMerge == OnMergeClicked and a when over
         * the sealed type needs no extra branches.
         */
        val OnMerge get() = OnMergeClicked

        val OnMergeAnimationFinish get() = OnMergeFinished

        val OnTransferConfirmed get() = OnConfirmationContinueClicked

        val OnConfirmAnimationFinish get() = OnConfirmationFinished

        val OnUsingGuestProgress get() = OnUseGuestProgressClicked

        val OnUsingProfileProgress get() = OnUseProfileProgressClicked
    }
}
