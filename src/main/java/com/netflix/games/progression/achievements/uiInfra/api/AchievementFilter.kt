/*
 * Holds the categories to filter achievements by, empty by default.
 */
package com.netflix.games.progression.achievements.uiInfra.api

import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCategory

data class AchievementFilter(val categories: List<AchievementCategory> = emptyList())
