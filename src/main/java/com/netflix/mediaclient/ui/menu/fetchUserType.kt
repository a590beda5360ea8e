/*
 * Reads the user type from its provider and publishes it to userTypeState.
 */
package com.netflix.mediaclient.ui.menu

import kotlinx.coroutines.flow.update

internal suspend fun MenuSettingsViewModel.fetchUserType() {
    val userType = userTypeProvider.getUserType()
    userTypeState.update { userType }
}
