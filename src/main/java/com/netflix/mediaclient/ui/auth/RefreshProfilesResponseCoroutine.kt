/*
 * Forwards a profile refresh status to the view model's handler; RefreshProfilesCoroutine runs it
 * on the view model's dispatcher.
 */
package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.android.app.Status

internal class RefreshProfilesResponseCoroutine(
    private val viewModel: SdkAuthViewModel,
    private val status: Status
) {
    suspend fun execute() {
        viewModel.handleRefreshProfilesResponse(status)
    }
}
