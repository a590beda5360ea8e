/*
 * Implements DiscoveryRepo by reading the current profile GUID from the UI agent's user agent. It
 * passes that GUID, with the request arguments, to the agent's query service. Each method throws
 * IllegalStateException through error when there is no user agent or no selected profile. It
 * throws again when the query service returns null.
 */
package com.netflix.games.discovery.uiInfra.impl

import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.games.discovery.uiInfra.api.DiscoveryUiAgent
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData

class DiscoveryRepoImpl(
    private val uiAgent: DiscoveryUiAgent
) : DiscoveryRepo {
    override suspend fun getDiscoveryPage(
        path: String,
        pageToken: String?
    ): PinotGamesSdkMenuPageNewQuery.Data {
        // The user agent is read on every call, not captured at construction. A profile selected
        // after this repo was built is therefore picked up.
        val user = uiAgent.userAgent ?: error("User profile not selected")
        val profileId = user.currentProfileGuid ?: error("User profile not selected")
        return uiAgent.queryService.fetchMenuPage(
            profileId,
            path,
            pageToken
        ) ?: error("No data found in response")
    }

    override suspend fun getGame(gameId: Int): PinotGameDetailPageQuery.Game {
        val user = uiAgent.userAgent ?: error("User profile not selected")
        val profileId = user.currentProfileGuid ?: error("User profile not selected")
        return uiAgent.queryService.fetchGame(
            gameId,
            profileId
        ) ?: error("User profile not selected")
    }

    override suspend fun fetchCarouselEntities(sectionEdgeId: String, entityCursor: String?): PinotSectionData {
        // The ?. chain folds both checks into one. A missing user agent and a missing profile GUID
        // reach the same error.
        val profileId = uiAgent.userAgent?.currentProfileGuid ?: error("User profile not selected")
        return uiAgent.queryService.fetchSection(
            profileId,
            sectionEdgeId,
            entityCursor
        ) ?: error("No data found in response")
    }
}
