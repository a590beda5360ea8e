/*
 * Creates an auto-login token through the repository, then, on the view model's dispatcher, passes
 * the token to onUrl when the status is Ok, or calls onDone otherwise.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.service.autologin.AutoLoginTokenFetcher
import kotlinx.coroutines.withContext

internal class FetchAutoLoginTokenAndOpenUrlInApp(
    private val metric: AutoLoginTokenFetcher.Response,
    private val onUrl: (String) -> Unit,
    private val onFailure: () -> Unit
) {
    fun run() {
        when {
            // A null, empty or whitespace-only token counts as a failure even when the status is
            // Ok.
            metric.getStatus() == StatusCode.Ok && !metric.getToken().isNullOrBlank() ->
                onUrl(metric.getToken())
            else -> onFailure()
        }
    }
}

internal suspend fun MenuSettingsViewModel.fetchAutoLoginTokenAndOpenUrlInApp(
    onUrl: (String) -> Unit,
    onDone: () -> Unit
) {
    val token = repository.createAutoLoginToken()
    withContext(dispatcher) {
        // onDone fills the onFailure slot, so it is not called when onUrl is.
        FetchAutoLoginTokenAndOpenUrlInApp(token, onUrl, onDone).run()
    }
}
