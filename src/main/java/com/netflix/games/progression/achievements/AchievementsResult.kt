/*
 * Describes an achievements request outcome in one shape: Success fixes the status to OK, and
 * Failure fixes the list to empty, so callers can read all three fields without checking the
 * subtype.
 */
package com.netflix.games.progression.achievements

sealed interface AchievementsResult {
    val status: AchievementStatus
    val achievements: List<Achievement>
    val traceId: String?

    data class Success(override val achievements: List<Achievement>, override val traceId: String?) : AchievementsResult {
        override val status: AchievementStatus = AchievementStatus.OK
    }

    data class Failure(override val status: AchievementStatus,
                       override val traceId: String? = null) : AchievementsResult {
        override val achievements: List<Achievement> = emptyList()
    }
}
