/*
 * Declares the game-facing achievements calls: listing and unlocking answer through a Callback,
 * while showing the panel returns at once.
 */
package com.netflix.games.progression.achievements

import com.netflix.games.Callback

interface AchievementsApi {
    fun getAchievements(callback: Callback<List<Achievement>>)

    fun unlockAchievement(achievementId: String, callback: Callback<Achievement>)

    /** Opens the achievements panel over the game. */
    fun showAchievementsPanel()
}
