/*
 * Posts the upgrade config to the view model only when the status is success and the config is
 * non-null; otherwise accountUpgradeConfig keeps its previous value.
 */
package com.netflix.mediaclient.ui.menu

internal class FetchAccountUpgradeConfigResultHandler(
    private val result: MenuRepository.FetchAccountUpgradeConfigResult,
    private val model: MenuSettingsViewModel
) {
    fun run() {
        if (result.status.isSuccess()) {
            val config = result.config
            if (config != null) {
                model.accountUpgradeConfig.postValue(config)
            }
        }
    }
}
