/*
 * Names the list orders that the achievements repository can ask for. Each order is two lists of
 * integer states taken from AchievementState.
 */
package com.netflix.games.progression.achievements.uiInfra.api

import com.netflix.games.progression.achievements.db.AchievementState

/** The order of an achievements list: the states that come first (newest unlock first), then the others (by their sort order). */
enum class AchievementsSortOrder(val first: List<Int>, val then: List<Int>) {
    /**
     * Unlocked and stateful entries lead, and the locked states follow.
     */
    UNLOCKED_FIRST(AchievementState.statefulStates, AchievementState.lockedStates),
}
