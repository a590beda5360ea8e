/*
 * Unpacks a registration submit result into its status, input fields and flow state and passes all
 * three to the view model's handler.
 */
package com.netflix.mediaclient.ui.auth

internal class RegisterSubmitResponseCoroutine(
    private val viewModel: SdkAuthViewModel,
    private val result: AuthRepository.FetchRegistrationSubmitResult
) {
    suspend fun execute() {
        viewModel.handleRegisterSubmitResponse(
            result.status,
            result.inputFields,
            result.flowState
        )
    }
}
