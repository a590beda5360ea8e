/*
 * Returns the repository's help URL, passing it the application.
 */
package com.netflix.mediaclient.ui.menu

internal suspend fun MenuSettingsViewModel.getHelpUrl(): String {
    return repository.getHelpUrl(application)
}
