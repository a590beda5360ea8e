/*
 * Pair of unlocked and total counts that the repository reports.
 */
package com.netflix.games.progression.achievements.uiInfra.api.models

data class AchievementCount(val unlocked: Int, val total: Int)
