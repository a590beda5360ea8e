/*
 * Declares the three operations the achievements client calls: fetching and unlocking suspend and
 * return result types, while opening the tray returns nothing.
 */
package com.netflix.games.progression.achievements

/** What the achievements client asks of the SDK: the player's achievements, an unlock, the panel. */
internal interface AchievementsService {
    suspend fun fetchAchievements(): AchievementsResult

    suspend fun unlockAchievement(achievementId: String): AchievementResult

    fun showAchievementTray()
}
