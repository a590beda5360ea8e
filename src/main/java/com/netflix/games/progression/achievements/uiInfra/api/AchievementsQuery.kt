/*
 * Decides which achievements a screen lists. A query holds a list of status filters and accepts an
 * achievement when any one of them accepts its status.
 */
package com.netflix.games.progression.achievements.uiInfra.api

import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementFilter

/** Which of the player's achievements a screen lists: those that match any of [filters]. */
data class AchievementsQuery(val filters: List<AchievementFilter>) {
    /**
     * With an empty filter list, any returns false, so the query matches no achievement at all.
     */
    fun matches(achievement: Achievement): Boolean = filters.any { it.matches(achievement.status) }
}
