/*
 * The discovery fetches, each suspending and scoped by profile GUID, where paging takes an
 * optional token or cursor. The repository comes from configure rather than the constructor, so a
 * caller must configure the service before its first fetch.
 */
package com.netflix.games.discovery.data

import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository

/**
 * Runs the discovery queries for a profile on the SDK's GraphQL repository. Each fetch gives null
 * when the answer carries no data.
 */
interface DiscoveryQueryService {
    /**
     * Must run before any fetch, because every fetch queries through the repository handed in
     * here.
     */
    fun configure(repository: GraphQLRepository)

    suspend fun fetchMenuPage(profileGuid: String, path: String, pageToken: String?): PinotGamesSdkMenuPageNewQuery.Data?

    suspend fun fetchGame(gameId: Int, profileGuid: String): PinotGameDetailPageQuery.Game?

    suspend fun fetchSection(profileGuid: String, sectionEdgeId: String, entityCursor: String?): PinotSectionData?
}
