/*
 * Serves discovery data by building a new request object on each call from the stored GraphQL
 * client and query parameter provider, then returning that request's result. No result is cached
 * here, and a failure thrown by fetch propagates to the caller.
 */
package com.netflix.games.discovery.repository

import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.PinotPageQuery
import com.netflix.nfgsdk.internal.graphql.data.PinotSectionQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.SectionFragment
import com.netflix.nfgsdk.internal.graphql.impl.QueryParamsProvider

class DiscoveryRepositoryImpl : DiscoveryRepository {
    private lateinit var client: GraphQLClient
    private lateinit var provider: QueryParamsProvider

    /**
     * Must run before any fetch, because both fields are lateinit and reading either one earlier
     * throws UninitializedPropertyAccessException. Calling it again replaces the client and
     * provider for all later requests.
     */
    override fun initialize(client: GraphQLClient, provider: QueryParamsProvider) {
        this.client = client
        this.provider = provider
    }

    override suspend fun fetchPinotPage(): PinotPageQuery.Data {
        return PinotGameDetailPageRequest(client, provider).fetch()
    }

    override suspend fun fetchSectionEdge(gameId: String, nodeId: String, edgeId: String?): SectionFragment {
        return SectionEdgeByIdRequest(gameId, client, provider, nodeId, edgeId).fetch()
    }

    override suspend fun fetchGameDetail(startPos: Int, tabId: String?): PinotGameDetailPageQuery.Game {
        return GameDetailRequest(startPos, tabId, client, provider).fetch()
    }

    override suspend fun fetchSection(
        sectionId: String,
        cursor: String,
        gameId: String?,
    ): PinotSectionQuery.Section {
        return SectionRequest(sectionId, gameId, cursor, client, provider).fetch()
    }
}
