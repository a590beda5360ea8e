package com.netflix.games.progression.leaderboards

import com.netflix.games.core.SdkContext
import com.netflix.games.leaderboards.impl.LeaderboardsApiImpl
import com.netflix.games.leaderboards.impl.LeaderboardsRepository

object LeaderboardsFactory {

    /**
     * Builds the leaderboards API from the given repository and SDK context.
     */
    @JvmStatic
    fun createLeaderboardsApi(
        composite: LeaderboardsRepository,
        metrics: SdkContext
    ): LeaderboardsApi {
        return LeaderboardsApiImpl(composite, metrics)
    }
}
