/*
 * Adapts the GraphQL repository to DeepLinkClient. Each call builds a one-shot request object
 * holding the profile, request id and payload, then runs it, so no state carries over between
 * calls.
 */
package com.netflix.games.messaging.deeplinks.remote

import com.netflix.games.ApiResult
import com.netflix.games.messaging.deeplinks.DeepLinkContext
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository as GraphQlClient
import java.net.URL

internal class DeepLinkClientImpl(
    private val client: GraphQlClient
) : DeepLinkClient {
    override suspend fun fetchDeepLinkContext(
        profileGuid: String,
        requestId: String,
        payload: String
    ): ApiResult<DeepLinkContext?> =
        DeepLinkContextRequest(
            client = client,
            profileGuid = profileGuid,
            requestId = requestId,
            payload = payload
        ).fetch()

    /**
     * The payload may be null, and GenerateLinkRequest then leaves it out of the mutation input.
     */
    override suspend fun createDeepLink(
        profileGuid: String,
        requestId: String,
        payload: String?
    ): ApiResult<URL> =
        GenerateLinkRequest(
            client = client,
            profileGuid = profileGuid,
            requestId = requestId,
            payload = payload
        ).generateLink()
}
