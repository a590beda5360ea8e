/*
 * Performs one link-context lookup. fetch runs the GraphQL query for the profile and wraps the
 * outcome, with the response's extensions, in an ApiResult. toContext picks the outcome from the
 * response's union fields, decoding the payload and mapping the sharing player into both the
 * display profile and the SDK profile. Apollo exceptions become error results instead of
 * propagating.
 */
package com.netflix.games.messaging.deeplinks.remote

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.ApiResult
import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.messaging.deeplinks.DeepLinkContext
import com.netflix.games.player.profiles.Profile
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.data.NgpLinkSharingGetLinkContextQuery
import com.netflix.nfgsdk.internal.graphql.impl.extensionsOf
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository as GraphQlClient
import java.util.Base64

/**
 * Asks the server for the context of a shared link (NgpLinkSharingGetLinkContext): the game's
 * payload, Base64 on the wire, and the player who shared it. A link the server doesn't know is
 * -9001; a network failure -7; any other failure -1.
 */
internal class DeepLinkContextRequest(
    private val client: GraphQlClient,
    private val profileGuid: String,
    private val requestId: String,
    private val payload: String,
) {
    suspend fun fetch(): ApiResult<DeepLinkContext?> {
        // Declared outside the try so the catch can still attach extensions when a response
        // arrived but dataOrThrow failed. It stays null if execute itself threw.
        var response: ApolloResponse<NgpLinkSharingGetLinkContextQuery.Data>? = null
        return try {
            response = client.execute(NgpLinkSharingGetLinkContextQuery(payload), profileGuid, requestId)
            ApiResult(toContext(response.dataOrThrow().ngpLinks_getLinkContext), response.extensionsOf())
        } catch (e: ApolloException) {
            // Only ApolloException is caught; any other exception propagates to the caller.
            val code = if (e is ApolloNetworkException) -7 else -1
            Log.error(TAG, "${ErrorCodes.getErrorString(code)} error ${e.localizedMessage}")
            ApiResult(NetflixResult.withError(code, e.localizedMessage), response?.extensionsOf())
        }
    }

    companion object {
        private const val TAG = "nf_deeplinks_getLinkContext"
        /**
         * This prefix is also a marker: isMalformedPayload matches errors by it, so changing the
         * text changes what that check recognizes.
         */
        private const val MALFORMED_PAYLOAD = "Retrieved deep link context is invalid Base64: "

        private fun toContext(
            data: NgpLinkSharingGetLinkContextQuery.NgpLinks_getLinkContext?,
        ): NetflixResult<DeepLinkContext?> {
            val link = data?.onNGPLinks_GetLinkContextSuccess?.link
            // Failures are checked in order: not-found, then a generic link error, then no
            // recognized branch. For example, a not-found error without a developer message yields
            // -9001 with "Link not found". Null data falls to the last case with typename null.
            val failure = data?.onNGPLinks_LinkNotFoundError?.let { -9001 to (it.developerMessage ?: "Link not found") }
                ?: data?.onNGPLinks_LinkError?.let { -1 to (it.developerMessage ?: "Unknown error getting the link context") }
                ?: if (link == null) -1 to "Unknown response type: ${data?.__typename}" else null
            if (failure != null) {
                Log.error(TAG, failure.second)
                return NetflixResult.withError(failure.first, failure.second)
            }
            // The !! holds, because failure is null only when link is non-null.
            val player = link!!.player?.playerFields
            // The Base64 decoder throws IllegalArgumentException on a malformed payload. The catch
            // turns that into -1 with the MALFORMED_PAYLOAD message.
            return try {
                NetflixResult.withData(
                    DeepLinkContext(
                        payload = link.payload?.let { Base64.getDecoder().decode(it) },
                        profile = player?.let {
                            // The name is the full handle, and the image is the icon URL as text.
                            DeepLinkContext.Profile(
                                it.publicIdentity?.handle?.fullHandle,
                                it.profileIcon?.onNGPPlayer_ProfileIcon?.url?.toString(),
                            )
                        },
                        sendingPlayer = player?.let { Profile(it.id, it.publicIdentity?.handle?.fullHandle) },
                    ),
                )
            } catch (e: IllegalArgumentException) {
                val message = MALFORMED_PAYLOAD + link.payload
                Log.error(TAG, message)
                NetflixResult.withError(-1, message)
            }
        }

        /** Only the malformed-payload error built above. */
        val Error.isMalformedPayload: Boolean
            get() = message?.startsWith(MALFORMED_PAYLOAD) == true
    }
}
