package com.netflix.mediaclient.ui.auth.accounttransfer.model

/**
 * Progress of a merge: running, then confirmed once the server has merged the accounts.
 */
data class MergeState(
    val isInProgress: Boolean = false,
    val isConfirmed: Boolean = false,
)
