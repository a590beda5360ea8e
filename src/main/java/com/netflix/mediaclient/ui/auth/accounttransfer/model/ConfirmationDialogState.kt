package com.netflix.mediaclient.ui.auth.accounttransfer.model

/**
 * The dialog that confirms which progress is kept, and whether the transfer is running or done.
 */
data class ConfirmationDialogState(
    val guestPlayerId: String,
    val guestName: String?,
    val memberProfileName: String?,
    val memberHasProgress: Boolean,
    val userChoseKeepGuest: Boolean,
    val isInProgress: Boolean = false,
    val isConfirmed: Boolean = false,
)
