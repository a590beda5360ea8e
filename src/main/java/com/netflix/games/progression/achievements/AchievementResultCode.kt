package com.netflix.games.progression.achievements

/**
 * Each code reaches callers as the NetflixResult error value.
 */
enum class AchievementResultCode(val code: Int) {
    OK(0),
    ERROR_NETWORK(-7),
    ERROR_PLATFORM_NOT_INITIALIZED(-2),
    ERROR_USER_PROFILE_NOT_SELECTED(-3),
    ERROR_INTERNAL(-1),
    ERROR_TIMED_OUT(-6),
    ERROR_UNAVAILABLE(-8),
    ERROR_UNKNOWN_ACHIEVEMENT(-5001),
    ERROR_ARCHIVED_ACHIEVEMENT(-5002)
}

/* The same codes under the names that the achievements' results and events give them. */
typealias AchievementStatus = AchievementResultCode
typealias AchievementsStatus = AchievementResultCode
typealias Status = AchievementResultCode
