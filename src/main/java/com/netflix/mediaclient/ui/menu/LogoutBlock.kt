/*
 * Logs out through the menu repository, then passes the resulting status to LogoutResponseBlock on
 * the main dispatcher.
 */
package com.netflix.mediaclient.ui.menu

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class LogoutBlock(private val viewModel: MenuSettingsViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // logout runs in the caller's context, and only the response handling moves to
        // mainDispatcher.
        val status = viewModel.menuRepository.logout()
        withContext(viewModel.mainDispatcher) {
            LogoutResponseBlock(viewModel, status).invoke(this)
        }
    }
}
