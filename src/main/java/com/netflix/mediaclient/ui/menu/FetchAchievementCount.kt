/*
 * Collects achievement counts from the repository until that flow ends, posting each one through
 * AchievementCountCollector.
 */
package com.netflix.mediaclient.ui.menu

internal class FetchAchievementCount(
    private val model: MenuSettingsViewModel
) {
    suspend fun run() {
        model.achievementsRepository.observeAchievementCount().collect(
            AchievementCountCollector(model)
        )
    }
}
