/*
 * Builds the leaderboards API by passing the given repository and SDK context straight to the
 * client implementation. The factory holds no state of its own.
 */
package com.netflix.games.progression.leaderboards

import com.netflix.games.logging.SdkLogger as SdkContext
import com.netflix.games.impl.leaderboards.LeaderboardsClientImpl as LeaderboardsApiImpl
import com.netflix.games.impl.leaderboards.LeaderboardDataSource as LeaderboardsRepository

internal object LeaderboardsFactory {

    @JvmStatic
    fun createLeaderboardsApi(
        composite: LeaderboardsRepository,
        metrics: SdkContext
    ): LeaderboardsApi {
        return LeaderboardsApiImpl(composite, metrics)
    }
}
