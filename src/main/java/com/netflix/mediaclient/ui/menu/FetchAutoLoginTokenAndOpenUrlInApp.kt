package com.netflix.mediaclient.ui.menu

import com.netflix.nfgsdk.internal.service.StatusCode
import com.netflix.nfgsdk.internal.service.autologin.AutoLoginTokenFetcher

internal class FetchAutoLoginTokenAndOpenUrlInApp(
    private val metric: AutoLoginTokenFetcher.Response,
    private val onUrl: (String) -> Unit,
    private val onFailure: () -> Unit
) {
    fun run() {
        when {
            // Only an Ok status with a non-blank token reaches onUrl; anything else calls
            // onFailure.
            metric.getStatus() == StatusCode.Ok && !metric.getToken().isNullOrBlank() ->
                onUrl(metric.getToken())
            else -> onFailure()
        }
    }
}
