package com.netflix.games.discovery.uiInfra.api

import com.netflix.nfgsdk.internal.graphql.data.GamesDiscoveryHomeQuery
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.DiscoveryPageFragment

/**
 * Suspending source for discovery pages, single game details and the home query.
 */
interface DiscoveryRepo {
    suspend fun getPage(
        unifiedEntityId: String,
        experience: String?
    ): DiscoveryPageFragment

    suspend fun getGame(gameId: Int): PinotGameDetailPageQuery.Game

    /**
     * experience is null when the caller omits it.
     */
    suspend fun fetchHome(
        profileGuid: String,
        experience: String? = null
    ): GamesDiscoveryHomeQuery.Data
}
