package com.netflix.mediaclient.ui.auth

import kotlinx.coroutines.withContext

internal class RefreshProfilesCoroutine(
    private val viewModel: SdkAuthViewModel,
) {
    suspend fun execute() {
        val result = viewModel.authRepository.refreshProfiles()
        // The response is handled on the view model's dispatcher.
        withContext(viewModel.dispatcher) {
            // execute returns once the view model has handled the status, because withContext
            // waits.
            RefreshProfilesResponseCoroutine(viewModel, result).execute()
        }
    }
}
