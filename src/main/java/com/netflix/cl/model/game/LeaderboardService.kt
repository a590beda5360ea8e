/*
 * ExtCLUtils writes name(), so "fetchTop" is logged exactly as it is spelled.
 */
package com.netflix.cl.model.game

/**
 * Client-logging enum LeaderboardService; logged by constant name.
 */
enum class LeaderboardService {
    fetchAroundUser,
    fetchInfo,
    fetchMore,
    fetchTop,
    fetchUser
}
