/*
 * Shorter names for the auth repository's nested config results, plus a holder that pairs an
 * account-upgrade status with its optional trial status and mutation data.
 */
package com.netflix.mediaclient.ui.api

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.auth.AuthRepository
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus

/** The user manager's names for the sign-in screens' config answers (status, trial status, data). */
typealias LoginConfigResult = AuthRepository.FetchLoginConfigResult

/**
 * An alias, not a new type, so values pass between both names without conversion.
 */
typealias RegistrationConfigResult = AuthRepository.FetchRegistrationConfigResult

/** The account-upgrade config as the server gave it, with the game's trial status. */
class AccountUpgradeConfigResult(
    val status: Status,
    val gameTrialStatus: NGP_GameTrialStatus?,
    val data: NgpAccountUpgradeMutation.Data?,
)
