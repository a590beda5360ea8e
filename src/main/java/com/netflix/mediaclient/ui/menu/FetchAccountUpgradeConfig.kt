/*
 * Fetches the account upgrade config in the caller's context, then hands the result to
 * FetchAccountUpgradeConfigResultHandler on the view model's dispatcher.
 */
package com.netflix.mediaclient.ui.menu

import kotlinx.coroutines.withContext

internal class FetchAccountUpgradeConfig(
    private val model: MenuSettingsViewModel
) {
    suspend fun run() {
        val result = model.repository.fetchAccountUpgradeConfig()
        withContext(model.dispatcher) {
            FetchAccountUpgradeConfigResultHandler(result, model).run()
        }
    }
}
