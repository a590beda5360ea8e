/*
 * Passes a login status and optional flow state, which may be null, to the view model's login
 * handler.
 */
package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

internal class LoginResponseCoroutine(
    private val viewModel: SdkAuthViewModel,
    private val status: Status,
    private val flowState: SignupFlowState?
) {
    suspend fun execute() {
        viewModel.handleLoginResponse(status, flowState)
    }
}
