/*
 * Refreshes profiles through the menu repository in the caller's context, then hands the status to
 * RefreshProfilesResponseBlock on the main dispatcher.
 */
package com.netflix.mediaclient.ui.menu

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class RefreshProfilesBlock(private val viewModel: MenuSettingsViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val status = viewModel.menuRepository.refreshProfiles()
        withContext(viewModel.mainDispatcher) {
            RefreshProfilesResponseBlock(viewModel, status).invoke(this)
        }
    }
}
