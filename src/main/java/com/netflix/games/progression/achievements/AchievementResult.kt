/*
 * Gives an achievement request's outcome as either Success or Failure. Because the interface is
 * sealed, a when over the two needs no else branch. Failures built by the service carry a locked
 * placeholder achievement made from the requested id.
 */
package com.netflix.games.progression.achievements

/**
 * Both variants carry the achievement, so callers can read it without first matching on the result
 * type.
 */
sealed interface AchievementResult {
    val status: AchievementStatus
    val achievement: Achievement
    val traceId: String?

    data class Success(
        override val achievement: Achievement,
        override val traceId: String?
    ) : AchievementResult {
        // A Success always reports OK, so callers can test the status alone.
        override val status = AchievementStatus.OK
    }

    /**
     * A Failure takes whatever status it is given, and its traceId defaults to null.
     */
    data class Failure(
        override val status: AchievementStatus,
        override val achievement: Achievement,
        override val traceId: String? = null
    ) : AchievementResult
}
