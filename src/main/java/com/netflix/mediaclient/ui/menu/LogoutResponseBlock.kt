/*
 * Holds a logout Status and, when invoked, passes it with its status code to the view model's
 * handleLogoutResponse.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.mediaclient.android.app.Status
import kotlinx.coroutines.CoroutineScope

internal class LogoutResponseBlock(
    private val viewModel: MenuSettingsViewModel,
    private val status: Status,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.handleLogoutResponse(status, status.statusCode())
    }
}
