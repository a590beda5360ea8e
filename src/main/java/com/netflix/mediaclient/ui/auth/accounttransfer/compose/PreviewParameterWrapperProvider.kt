/*
 * Supplies preview inputs for the account transfer compose screens so that each value appears as a
 * separate tooling preview.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.mediaclient.ui.auth.accounttransfer.model.ConfirmationDialogState
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferType

/**
 * It is private, so it is only visible inside this file.
 */
private class PreviewParameterWrapperProvider : PreviewParameterProvider<PreviewParams> {
    /**
     * There are five cases: all PreviewParams defaults, loading turned off, the MERGE transfer
     * type, a confirmation dialog with human guest and member-guest names filled in, and an error
     * state that is eligible for a CTA.
     */
    override val values: Sequence<PreviewParams> = sequenceOf(
        PreviewParams(),
        PreviewParams(isLoading = false),
        PreviewParams(transferType = TransferType.MERGE),
        PreviewParams(
            modalState = ConfirmationDialogState(
                guestPlayerId = "guestPlayerId",
                guestProfileName = "Guest Name",
                memberProfileName = "Profile Name",
                isGuestPlayerIdHuman = true,
                isMemberGuest = true,
                false,
                false,
            ),
        ),
        PreviewParams(showError = ShowError(isEligibleForCta = true, -4)),
    )
}
