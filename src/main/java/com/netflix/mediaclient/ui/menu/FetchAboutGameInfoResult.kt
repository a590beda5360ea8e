/*
 * Wraps the ESN and the app and account strings into a MenuAboutGame and posts it to the view
 * model's aboutGame.
 */
package com.netflix.mediaclient.ui.menu

internal class FetchAboutGameInfoResult(
    private val model: MenuSettingsViewModel,
    private val esn: String,
    private val appVersion: String,
    private val appUserId: String,
    private val accountGuid: String,
    private val isNgp: String,
) {
    fun run() {
        model.aboutGame.postValue(
            MenuAboutGame(esn, appVersion, appUserId, accountGuid, isNgp)
        )
    }
}
