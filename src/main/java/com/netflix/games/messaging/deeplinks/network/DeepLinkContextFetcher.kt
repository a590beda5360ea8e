/*
 * Fetches the context for one deep link by running LinkContextQuery through the GraphQL client,
 * and wraps the outcome in a FetchResult that pairs a NetflixResult with any response extensions.
 * fetchLinkContext executes the query and passes the response data to parseLinkContext, which
 * branches on the union typename. The success branch decodes the Base64 payload and maps the
 * optional profile, while error, failure, unknown and empty replies become error results. Apollo
 * exceptions are turned into error results instead of being thrown, and isBase64Error lets callers
 * recognise the decode-failure result by its message prefix.
 */
package com.netflix.games.messaging.deeplinks.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.Error
import com.netflix.games.FetchResult
import com.netflix.games.NetflixResult
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.messaging.deeplinks.DeepLinkContext
import com.netflix.games.player.profiles.Profile
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.LinkContextQuery
import com.netflix.nfgsdk.internal.graphql.data.type.LinkError
import com.netflix.nfgsdk.internal.graphql.data.type.LinkFailure
import com.netflix.nfgsdk.internal.graphql.data.type.LinkSuccess
import com.netflix.nfgsdk.internal.graphql.impl.GraphQlResponses
import java.util.Base64

/**
 * The endpoint, query name and link id are fixed per instance, so every call re-runs the same
 * query.
 */
internal class DeepLinkContextFetcher(
    private val graphQlClient: GraphQlClient,
    private val endpoint: String,
    private val queryName: String,
    private val linkId: String
) {
    suspend fun fetchLinkContext(): FetchResult<DeepLinkContext> {
        // Declared outside the try so the catch can still attach extensions when execute succeeded
        // but a later step threw; it stays null when execute itself threw.
        var graphQlResponse: ApolloResponse<LinkContextQuery.Root>? = null
        return try {
            val query = LinkContextQuery(linkId = linkId)
            graphQlResponse = graphQlClient.execute(query, endpoint, queryName)
            // dataOrThrow throws an ApolloException when the response carries no data, which lands
            // in the catch below with status -1.
            FetchResult(
                parseLinkContext(graphQlResponse.dataOrThrow().data),
                GraphQlResponses.extensionsOf(graphQlResponse)
            )
        } catch (e: ApolloException) {
            // -7 for network failures, -1 for any other client error
            val statusCode = if (e is ApolloNetworkException) {
                -7
            } else {
                -1
            }
            Log.error("nf_deeplinks_getLinkContext", "${ErrorCodes.getErrorString(statusCode)} error ${e.localizedMessage}")
            return FetchResult(
                NetflixResult.withError(statusCode, e.localizedMessage),
                graphQlResponse?.let { GraphQlResponses.extensionsOf(it) }
            )
        }
    }

    /**
     * A null response skips the typename dispatch and falls through to the elvis branch at the
     * end.
     */
    private fun parseLinkContext(response: LinkContextQuery.Data?): NetflixResult<DeepLinkContext> =
        response?.run {
            when (typename) {
                LinkSuccess.type.name -> {
                    // Both parts of the payload are optional: null data gives a null payload and a
                    // missing profile fragment gives a null profile.
                    val linkPayload = link!!.payload
                    // The try covers only the Base64 decode, which throws IllegalArgumentException
                    // on malformed input.
                    try {
                        NetflixResult.withData(
                            DeepLinkContext(
                                payload = linkPayload.data?.let { Base64.getDecoder().decode(it) },
                                profile = linkPayload.profile?.fragment?.run {
                                    Profile(
                                        name = name,
                                        profileImageUrl = picture?.image?.url
                                    )
                                }
                            )
                        )
                    } catch (e: IllegalArgumentException) {
                        // This prefix must stay identical to the one checked in isBase64Error, or
                        // callers can no longer detect this case.
                        val msg = "Retrieved deep link context is invalid Base64: ${linkPayload.data}"
                        Log.error("nf_deeplinks_getLinkContext", msg)
                        NetflixResult.withError(-1, msg)
                    }
                }

                LinkError.type.name -> {
                    val msg = error?.message ?: "Unknown error retrieving link context"
                    Log.error("nf_deeplinks_getLinkContext", msg)
                    // LinkError is the only branch returning -9001; failure, unknown-type and
                    // empty replies all return -1, so callers can tell them apart by code.
                    NetflixResult.withError(-9001, msg)
                }

                LinkFailure.type.name -> {
                    val msg = failure?.message ?: "Unknown error retrieving link context"
                    Log.error("nf_deeplinks_getLinkContext", msg)
                    NetflixResult.withError(-1, msg)
                }

                else -> {
                    val msg = "Unknown response type: ${response.typename}"
                    Log.error("nf_deeplinks_getLinkContext", msg)
                    NetflixResult.withError(-1, msg)
                }
            }
        } ?: run {
            // The logged text names the query, while the returned message is the shorter "Empty
            // response from server".
            val msg = "Empty response from server on NgpLink_getLinkContext"
            Log.error("nf_deeplinks_getLinkContext", msg)
            NetflixResult.withError(-1, "Empty response from server")
        }

    companion object {
        /**
         * Matches on the message prefix only, so the payload text that follows does not matter; an
         * Error with a null message gives false.
         */
        fun Error.isBase64Error(): Boolean = message?.startsWith("Retrieved deep link context is invalid Base64: ") == true
    }
}
