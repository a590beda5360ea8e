/*
 * Asks the view model's repository to log out; nothing is returned or reported afterward.
 */
package com.netflix.mediaclient.ui.auth

internal class HandleSignOutCoroutine(
    private val viewModel: SdkAuthViewModel,
) {
    suspend fun execute() {
        viewModel.authRepository.logout()
    }
}
