/*
 * Reads the ESN from the repository in the caller's context, then switches to the view model's
 * dispatcher and publishes it with the app and account strings through FetchAboutGameInfoResult.
 */
package com.netflix.mediaclient.ui.menu

import kotlinx.coroutines.withContext

internal class FetchAboutGameInfo(
    private val model: MenuSettingsViewModel,
    private val appVersion: String,
    private val appUserId: String,
    private val accountGuid: String,
    private val isNgp: String,
) {
    suspend fun run() {
        val esn = model.repository.getEsn()
        withContext(model.dispatcher) {
            FetchAboutGameInfoResult(
                model,
                esn,
                appVersion,
                appUserId,
                accountGuid,
                isNgp
            ).run()
        }
    }
}
