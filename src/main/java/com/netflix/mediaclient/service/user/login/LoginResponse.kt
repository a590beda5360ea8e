/*
 * Immutable login outcome holding a required status plus optional account data and sign-up flow
 * state, both defaulting to null.
 */
package com.netflix.mediaclient.service.user.login

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

@Suppress("LongParameterList")
data class LoginResponse(
    val status: Status,
    val accountData: AccountData? = null,
    val flowState: SignupFlowState? = null
)
