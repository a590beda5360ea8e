/*
 * Two fixed categories, Primary and Secondary, that AchievementFilter can list.
 */
package com.netflix.games.progression.achievements.uiInfra.api.models

sealed interface AchievementCategory {
    object Primary : AchievementCategory
    object Secondary : AchievementCategory
}
