/*
 * Immutable input for AchievementsEpoxyController.buildModels; the defaults describe an empty
 * online list.
 */
package com.netflix.mediaclient.ui.achievements

import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement

/**
 * What one achievements list shows: its achievements and whether the device is offline (the view
 * model's names: achievementsList, disconnected; the screen's: achievements, offline).
 */
data class AchievementsState(
    val disconnected: Boolean = false,
    val achievementsList: List<Achievement> = emptyList(),
) {
    /**
     * These are computed aliases, not constructor fields, so equals, copy and toString see only
     * disconnected and achievementsList.
     */
    val achievements: List<Achievement> get() = achievementsList
    val offline: Boolean get() = disconnected
}
