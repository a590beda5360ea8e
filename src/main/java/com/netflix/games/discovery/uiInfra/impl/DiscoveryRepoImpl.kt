package com.netflix.games.discovery.uiInfra.impl

import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.games.discovery.uiInfra.api.DiscoveryUiAgent
import com.netflix.nfgsdk.internal.graphql.data.GamesDiscoveryHomeQuery
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.DiscoveryPageFragment

/**
 * Each call needs a user agent with a current profile GUID. It throws IllegalStateException when
 * either is null, or when the query service returns null.
 */
class DiscoveryRepoImpl(
    private val uiAgent: DiscoveryUiAgent
) : DiscoveryRepo {
    override suspend fun getPage(
        unifiedEntityId: String,
        experience: String?
    ): DiscoveryPageFragment {
        val user = uiAgent.userAgent ?: error("User profile not selected")
        val profileId = user.currentProfileGuid ?: error("User profile not selected")
        return uiAgent.queryService.fetchPage(
            profileId,
            unifiedEntityId,
            experience
        ) ?: error("User profile not selected")
    }

    override suspend fun getGame(gameId: Int): PinotGameDetailPageQuery.Game {
        val user = uiAgent.userAgent ?: error("User profile not selected")
        val profileId = user.currentProfileGuid ?: error("User profile not selected")
        return uiAgent.queryService.fetchGame(
            gameId,
            profileId
        ) ?: error("User profile not selected")
    }

    override suspend fun fetchHome(profileGuid: String, experience: String?): GamesDiscoveryHomeQuery.Data {
        // Both the given profileGuid and the current profile GUID are passed on, and the current
        // one is required even though a GUID is given.
        val profileId = uiAgent.userAgent?.currentProfileGuid ?: error("User profile not selected")
        return uiAgent.queryService.fetchHome(
            profileGuid,
            profileId,
            experience
        ) ?: error("User profile not selected")
    }
}
