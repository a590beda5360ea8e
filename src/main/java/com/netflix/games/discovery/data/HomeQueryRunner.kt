/*
 * Runs the games discovery home GraphQL query for one profile and returns its data. The
 * constructor holds the profile GUID, an optional experience and operation name, the GraphQL
 * client and the client info. fetch builds the variables through the companion's createVariables,
 * adds the client capabilities and form factor, and executes the query through the client. Each
 * fetch builds a new request context, so every call takes its own TraceEventSampler.sample()
 * value.
 */
package com.netflix.games.discovery.data

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.DefaultApolloException
import com.netflix.mediaclient.LogTag
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.GamesDiscoveryHomeQuery
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixTraceEventTypeSample
import com.netflix.nfgsdk.internal.graphql.data.type.SocialListBlocksEnd
import com.netflix.nfgsdk.internal.graphql.impl.ClientInfo

class HomeQueryRunner(
    private val profileGuid: String,
    private val experience: String?,
    private val operationName: String?,
    private val repository: GraphQLClient,
    private val clientInfo: ClientInfo
) {
    companion object : LogTag("RequestPinotGamesDiscoveryHome") {
        private fun createVariables(profileGuid: String): SocialListBlocksEnd {
            // Optional.Present marks the context as supplied, so Apollo sends it rather than
            // treating it as absent.
            val requestContext = Optional.Present(
                NetflixTraceEventTypeSample(
                    Optional.Present(TraceEventSampler.sample())
                )
            )
            return SocialListBlocksEnd(
                requestContext,
                profileGuid
            )
        }
    }

    suspend fun fetch(): GamesDiscoveryHomeQuery.Data {
        val query = GamesDiscoveryHomeQuery(
            createVariables(profileGuid),
            experience,
            clientInfo.capabilities(),
            clientInfo.formFactor()
        )

        val response = repository.execute(query, operationName)
        // A null data field becomes a DefaultApolloException, so callers get either data or a
        // thrown exception, never null.
        return response.data
            ?: throw DefaultApolloException("No data found in response")
    }
}
