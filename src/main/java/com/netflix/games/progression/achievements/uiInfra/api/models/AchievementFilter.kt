/*
 * Defines the status filters a screen offers. Each filter checks whether an achievement's status
 * is of the matching kind.
 */
package com.netflix.games.progression.achievements.uiInfra.api.models

/** An achievement's status as a screen filters by it. */
enum class AchievementFilter {
    Unlocked,
    Locked,
    ;

    /**
     * The when has a branch for every constant, so adding a filter constant makes it fail to
     * compile until the new case is handled.
     */
    fun matches(status: AchievementStatus): Boolean = when (this) {
        Unlocked -> status is AchievementStatus.Unlocked
        Locked -> status is AchievementStatus.Locked
    }
}
