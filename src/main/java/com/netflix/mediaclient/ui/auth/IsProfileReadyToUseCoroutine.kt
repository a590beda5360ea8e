/*
 * Fetches profile readiness from the repository and hands the Boolean to the callback on the
 * caller's context.
 */
package com.netflix.mediaclient.ui.auth

internal class IsProfileReadyToUseCoroutine(
    private val callback: (Boolean) -> Unit,
    private val viewModel: SdkAuthViewModel,
) {
    suspend fun execute() {
        callback(viewModel.authRepository.isProfileReadyToUse())
    }
}
