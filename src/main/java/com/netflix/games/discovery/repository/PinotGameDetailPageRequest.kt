/*
 * Fetches the page-level query built from the default page parameters and returns its data.
 */
package com.netflix.games.discovery.repository

import com.netflix.mediaclient.LogTag
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.PinotPageQuery
import com.netflix.nfgsdk.internal.graphql.impl.QueryParamsProvider

class PinotGameDetailPageRequest(
    private val client: GraphQLClient,
    private val provider: QueryParamsProvider,
) {
    companion object : LogTag("RequestPinotGameDetailPage")

    suspend fun fetch(): PinotPageQuery.Data {
        /**
         * Only the static default page parameters go into this query.
         */
        val request = PinotPageQuery(
            QueryParamsProvider.defaultPageParams(),
        )
        val response = client.execute(request)
        /**
         * dataOrThrow raises an exception rather than returning null when the response carries no
         * data.
         */
        return response.dataOrThrow()
    }
}
