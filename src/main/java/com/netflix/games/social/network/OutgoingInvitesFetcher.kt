/*
 * Runs the outgoing-invites GraphQL query through the given client and turns each invite's
 * recipient into a SocialPlayerInfo tagged OUTGOING_INVITE. Only the ID, gamer tag and avatar are
 * filled in. Errors are mapped to codes exactly as for incoming invites.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialRelationship
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.OutgoingInvitesQuery

/**
 * Fetches outgoing invites.
 *
 * @param client GraphQL client.
 * @param userId User ID.
 */
class OutgoingInvitesFetcher(
    private val client: GraphQLClient, private val userId: String
) {
    suspend fun fetchOutgoingInvites(): NetflixResult<List<SocialPlayerInfo>> {
        // Hoisted out of the try so server error details remain reachable in the catch.
        var response: ApolloResponse<*>? = null
        try {
            response = client.execute(query)
            val queryResponse = response.a() as OutgoingInvitesQuery.Data
            // A missing invites list yields code -1. An empty one yields success with no entries.
            val list = queryResponse.social()?.outgoingInvites()?.invites()
                ?: return NetflixResult.withError(-1, "Empty response from server")
            val onlineContests = mutableListOf<SocialPlayerInfo>()
            list.forEach { node ->
                val data = node.recipient()
                // Only five arguments are passed, so presence, game and timestamp fields take
                // whatever defaults SocialPlayerInfo declares.
                val invite = SocialPlayerInfo(
                    userId,
                    data.profile().id(),
                    SocialRelationship.OUTGOING_INVITE,
                    data.profile().gamerTag()?.handle()?.text(),
                    data.profile().avatar()?.image()?.url().toString(),
                )
                onlineContests.add(invite)
            }
            return NetflixResult.withData(onlineContests)
        } catch (e: ApolloException) {
            val code: Int
            var message = e.localizedMessage
            // -7 for network failures, -1 otherwise, used only when the response has no errors.
            code = if (e is ApolloNetworkException) {
                -7
            } else -1
            if (response != null) {
                // A non-empty error list overrides that code. For example, a first error with
                // reason INPUT_EXCEEDED_SIZE_LIMIT returns -2001 with the server's message.
                response.errors?.takeIf { it.isNotEmpty() }?.let { error ->
                    val updatedCode =
                        // metadata is Map<String, *>?
                        when (error[0].a()?.get("reason")) {
                            "INPUT_EXCEEDED_SIZE_LIMIT" -> -2001
                            else -> -7
                        }
                    message = error[0].message
                    return NetflixResult.withError(updatedCode, message)
                }
            }
            return NetflixResult.withError(code, message)
        }
    }

    /**
     * Built once with no arguments and reused for every fetch.
     */
    private val query = OutgoingInvitesQuery()
}
