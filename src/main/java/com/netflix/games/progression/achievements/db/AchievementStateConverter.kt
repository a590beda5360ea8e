/*
 * Maps a stored achievement state to one of the two states the game sees.
 */
package com.netflix.games.progression.achievements.db

import com.netflix.games.progression.achievements.Achievement

/** What the game sees of an achievement's state: locked (hidden or not) or unlocked. */
object AchievementStateConverter {
    /**
     * The result is decided by AchievementState.isLocked alone.
     */
    fun toAchievementState(state: AchievementState): Achievement.State =
        if (AchievementState.isLocked(state)) Achievement.State.LOCKED else Achievement.State.UNLOCKED
}
