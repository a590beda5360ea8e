/*
 * Each fetch builds its query with default-constructed artwork parameters, runs it on the
 * configured repository under the profile GUID, and returns one piece of the answer's data. Every
 * step of the data chain is null-safe, so a missing link anywhere gives null rather than an
 * exception.
 */
package com.netflix.games.discovery.data

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.DeviceBatteryMetricsCollector1 as PinotSectionEdgeByIdQuery
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData
import com.netflix.nfgsdk.internal.graphql.data.type.CacheDispatcher as ArtworkParams
import com.netflix.nfgsdk.internal.graphql.data.type.SocialListBlocksEnd as PinotGamesSdkHomeRequestOptions
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository

/**
 * The discovery queries on the repository that [configure] hands in, scoped to the profile. The
 * artwork of every image is asked for with the server's default parameters.
 */
class DiscoveryQueryServiceImpl : DiscoveryQueryService {
    /**
     * Set only by configure; a fetch before that throws UninitializedPropertyAccessException.
     */
    private lateinit var repository: GraphQLRepository

    override fun configure(repository: GraphQLRepository) {
        this.repository = repository
    }

    /**
     * The request options send only the path; the first field is Optional.Absent, so it is left
     * out of the request, and pageToken passes through as given.
     */
    override suspend fun fetchMenuPage(profileGuid: String, path: String, pageToken: String?): PinotGamesSdkMenuPageNewQuery.Data? =
        repository.query(
            PinotGamesSdkMenuPageNewQuery(PinotGamesSdkHomeRequestOptions(Optional.Absent, path), pageToken, ArtworkParams(), ArtworkParams()),
            profileGuid,
        ).data

    /**
     * Takes the first game of the answer's list, so an empty list gives null just as missing data
     * does.
     */
    override suspend fun fetchGame(gameId: Int, profileGuid: String): PinotGameDetailPageQuery.Game? =
        repository.query(
            PinotGameDetailPageQuery(gameId, ArtworkParams(), ArtworkParams(), ArtworkParams(), ArtworkParams()),
            profileGuid,
        ).data?.games?.firstOrNull()

    /**
     * Walks edge, node and section data in turn; any null link along the way makes the result
     * null.
     */
    override suspend fun fetchSection(profileGuid: String, sectionEdgeId: String, entityCursor: String?): PinotSectionData? =
        repository.query(PinotSectionEdgeByIdQuery(entityCursor, sectionEdgeId, ArtworkParams(), ArtworkParams()), profileGuid)
            .data?.pinotSectionEdgeById?.pinotSectionEdge?.node?.pinotSectionData
}
