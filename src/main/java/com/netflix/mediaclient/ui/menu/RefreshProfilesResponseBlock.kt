/*
 * Holds a profile-refresh Status and, when invoked, forwards it to the view model's
 * handleRefreshProfilesResponse.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.mediaclient.android.app.Status
import kotlinx.coroutines.CoroutineScope

internal class RefreshProfilesResponseBlock(
    private val viewModel: MenuSettingsViewModel,
    private val status: Status,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.handleRefreshProfilesResponse(status)
    }
}
