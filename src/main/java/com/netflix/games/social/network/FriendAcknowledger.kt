/*
 * Sends one mutation that marks a fixed list of social player entries as acknowledged, then maps
 * the reply to a NetflixResult. The mutation is built once in the constructor, so every
 * acknowledge call resends the same ids and timestamps. One reply type returns the input entries
 * unchanged. Other reply types and Apollo exceptions become error results.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeFriendsMutation
import com.netflix.nfgsdk.internal.graphql.data.type.AcknowledgeFriendErrorType
import com.netflix.nfgsdk.internal.graphql.data.type.RequestFuture
import com.netflix.nfgsdk.internal.graphql.data.type.StringRequest
import com.netflix.nfgsdk.internal.graphql.data.type.VolleyFileUtils
import java.time.Instant

class FriendAcknowledger(private val client: GraphQlClient, private val entries: List<SocialPlayerEntry>) {
    /**
     * The timestamps are taken here, at construction, not when acknowledge runs.
     */
    private val mutation = AcknowledgeFriendsMutation(entries.map {
        RequestFuture(
            userCommunicationId = it.ucid,
            updatedAt = Optional.Present(Instant.now().toString())
        )
    })
    suspend fun acknowledge(): NetflixResult<List<SocialPlayerEntry>> {
        // Declared outside try so the catch block can still read GraphQL errors when execute
        // returned but dataOrThrow threw. It stays null if execute itself threw.
        var response: ApolloResponse<AcknowledgeFriendsMutation.Data>? = null
        return try {
            response = client.execute(mutation)
            with(response.dataOrThrow().acknowledge) {
                when (type) {
                    VolleyFileUtils.type.name -> {
                        NetflixResult.withData(entries)
                    }
                    AcknowledgeFriendErrorType.type.name, StringRequest.type.name -> {
                        val msg = validation?.message ?: error?.message ?: "Failed to acknowledge friend"
                        NetflixResult.withError(-1, msg)
                    }
                    else -> NetflixResult.withError(-1, "Unknown type: ${type} returned")
                }
            }
        } catch (e: ApolloException) {
            val code = if (e is ApolloNetworkException) {
                -7
            } else {
                -1
            }
            // The return inside let leaves acknowledge at once with the first server error's
            // message and the code chosen above. localizedMessage is used only when there is no
            // response or it has no errors.
            val msg = response?.errors?.takeIf { it.isNotEmpty() }?.let { errors ->
                return NetflixResult.withError(code, errors[0].message)
            } ?: e.localizedMessage
            NetflixResult.withError(code, msg)
        }
    }
}
