/*
 * Looks up one section edge by running an edge query built from language, country, and the region
 * and country codes from the provider, with id passed to execute. It then returns the section
 * fragment nested inside the response.
 */
package com.netflix.games.discovery.repository

import com.apollographql.apollo.exception.DefaultApolloException
import com.netflix.mediaclient.LogTag
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.PinotSectionEdgeByIdQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.SectionFragment
import com.netflix.nfgsdk.internal.graphql.impl.QueryParamsProvider

class SectionEdgeByIdRequest(
    private val id: String?,
    private val client: GraphQLClient,
    private val provider: QueryParamsProvider,
    private val countryCode: String,
    private val language: String?,
) {
    companion object : LogTag("RequestPinotSectionEdgeByIdQuery")

    suspend fun fetch(): SectionFragment {
        val request =
            PinotSectionEdgeByIdQuery(
                language,
                countryCode,
                provider.regionCode(),
                provider.countryCode(),
            )

        /**
         * id travels with the execute call, not in the query variables.
         */
        val response = client.execute(request, id)
        /**
         * The fragment lies five nullable steps deep; a null anywhere from data down to
         * sectionFragment ends in a DefaultApolloException with a fixed message.
         */
        return response.data?.sectionEdge?.sectionEdgeFragment?.node?.sectionFragment
            ?: throw DefaultApolloException("No data found in response")
    }
}
