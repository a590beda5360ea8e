/*
 * Loads a single game's detail by running a detail-page query. The query is built from an entity
 * id and from country, language, origin and platform values taken from the provider, and the first
 * game in the response is returned.
 */
package com.netflix.games.discovery.repository

import com.apollographql.apollo.exception.NoDataException
import com.netflix.mediaclient.LogTag
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.impl.QueryParamsProvider

class GameDetailRequest(
    private val entityId: Int,
    private val authStrategy: String?,
    private val client: GraphQLClient,
    private val provider: QueryParamsProvider,
) {
    companion object : LogTag("RequestPinotGameDetailPage")

    suspend fun fetch(): PinotGameDetailPageQuery.Game {
        val request =
            PinotGameDetailPageQuery(
                entityId,
                provider.countryCode(),
                provider.language(),
                provider.originType(),
                provider.platformConfig(),
            )

        /**
         * authStrategy is passed to execute alongside the query and may be null.
         */
        val response = client.execute(request, authStrategy)
        /**
         * Throws NoDataException when data, the games list or its first element is missing; e.g.
         * an empty list makes firstOrNull() return null and so throws. When several games come
         * back, only the first is returned.
         */
        return response.data?.games?.firstOrNull() ?: throw NoDataException(null)
    }
}
