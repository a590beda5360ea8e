package com.netflix.mediaclient.ui.menu

import kotlinx.coroutines.withContext

internal suspend fun MenuSettingsViewModel.fetchAutoLoginTokenAndOpenUrlInApp(
    onUrl: (String) -> Unit,
    onDone: () -> Unit
) {
    val token = repository.createAutoLoginToken()
    // The token is fetched first; only opening the URL runs on dispatcher.
    withContext(dispatcher) {
        openUrlInApp(token, onUrl, onDone)
    }
}
