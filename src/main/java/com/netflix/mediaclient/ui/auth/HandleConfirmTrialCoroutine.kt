/*
 * Runs a signup confirmation through the view model's repository and passes its status and flow
 * state to the view model.
 */
package com.netflix.mediaclient.ui.auth

import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields

internal class HandleConfirmTrialCoroutine(
    private val viewModel: SdkAuthViewModel,
    private val key: String,
    private val inputFields: NGPSignupAccountConfirmInputFields,
) {
    suspend fun execute() {
        val result = viewModel.authRepository.signupAccountConfirm(key, inputFields)
        // Stays on the caller's context, with no dispatcher switch as in the login path.
        viewModel.handleConfirmTrialResponse(result.status, result.flowState)
    }
}
