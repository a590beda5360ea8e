/*
 * Sends one player-list request for a fixed set of stored social entries and turns the reply into
 * a NetflixResult. The query is built once when the object is created, so every fetchEntries call
 * on the same instance resends the same profile ids and timestamp. fetchEntries maps the reply's
 * node type to a result, and errorResult handles any ApolloException thrown along the way.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.PlayerListQuery
import com.netflix.nfgsdk.internal.graphql.data.type.AckInvitationError
import com.netflix.nfgsdk.internal.graphql.data.type.AckInvitationFailure
import com.netflix.nfgsdk.internal.graphql.data.type.AckInvitationSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerProfile

import java.time.Instant

class SocialEntriesSync(
    private val client: GraphQLClient,
    private val entries: List<SocialPlayerEntry>,
) {
    /**
     * Builds one PlayerProfile per entry, keyed by its ucid, each carrying the construction time
     * as an ISO-8601 string; an empty entries list yields an empty profile list.
     */
    private val query = PlayerListQuery(entries.map {
        PlayerProfile(
            id = it.ucid,
            ifUpdatedSince = Optional.Present(Instant.now().toString())
        )
    })

    suspend fun fetchEntries(): NetflixResult<List<SocialPlayerEntry>> {
        // Declared outside try so errorResult can still read GraphQL errors when dataOrThrow
        // throws after a reply arrived; it stays null if mutate itself throws.
        var response: ApolloResponse<PlayerListQuery.Data>? = null
        return try {
            response = client.mutate(query)
            val node = response.dataOrThrow().node
            if (node.type == AckInvitationSuccess.type.name) {
                return NetflixResult.withData(entries)
            }

            if (node.type != AckInvitationError.type.name && node.type != AckInvitationFailure.type.name) {
                return NetflixResult.withError(-1, "Unknown type: ${node.type} returned")
            }

            // Metrics text wins over the error message, which wins over the fixed fallback text.
            val message = node.metrics?.text ?: (node.error?.message ?: "Failed to acknowledge invitation")
            NetflixResult.withError(-1, message)
        } catch (ex: ApolloException) {
            errorResult(ex, response)
        }
    }

    private fun errorResult(ex: ApolloException, response: ApolloResponse<*>?): NetflixResult<List<SocialPlayerEntry>> {
        val kind = if (ex is ApolloNetworkException) -7 else -1
        var message = ex.localizedMessage
        val errors = response?.errors
        if (!errors.isNullOrEmpty()) {
            message = errors[0].message
        }

        return NetflixResult.withError(kind, message)
    }
}
