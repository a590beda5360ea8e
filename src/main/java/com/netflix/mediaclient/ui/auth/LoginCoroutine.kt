/*
 * Logs in through the view model's repository with the given parameters, then runs a response step
 * that passes the result's status and flow state to the view model.
 */
package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.service.user.LoginParams
import kotlinx.coroutines.withContext

internal class LoginCoroutine(
    private val viewModel: SdkAuthViewModel,
    private val params: LoginParams,
) {
    suspend fun execute() {
        val loginResult = viewModel.authRepository.login(params)
        // The response is handled on the view model's dispatcher.
        withContext(viewModel.dispatcher) {
            LoginResponseCoroutine(viewModel, loginResult.status, loginResult.flowState).execute()
        }
    }
}
