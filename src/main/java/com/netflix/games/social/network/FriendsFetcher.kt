/*
 * Fetches the viewer's friend connections with a token-authenticated query and turns each edge
 * into a SystemMetricsCollector record. Every record is marked CONNECTED and OFFLINE. Its picture
 * comes from the avatar URL, and lastUpdated is parsed from the edge cursor. A missing edges list
 * is an error, while an empty one is a success with an empty list.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.TimestampParser
import com.netflix.games.social.db.SocialRelationship
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.CpuMetricsCollector

class FriendsFetcher(private val client: GraphQlClient, private val viewerId: String, private val token: String)  {
    private val query = CpuMetricsCollector()
    suspend fun fetchFriends(): NetflixResult<List<SystemMetricsCollector>> {
        // Declared outside try so the catch block can inspect the reply's errors. It stays null
        // when executeQuery threw.
        var response: ApolloResponse<CpuMetricsCollector.Data>? = null
        return try {
            response = client.executeQuery(query, token = token)
            response.dataOrThrow().friends?.connection?.edges?.map { friend ->
                SystemMetricsCollector(
                    viewerId = viewerId,
                    friendId = friend.node.friend.id,
                    relationship = SocialRelationship.CONNECTED,
                    pictureUrl = friend.node.friend.profile?.avatar?.url,
                    onlineStatus = friend.node.friend.presence?.lastSeen?.value.toString(),
                    presenceStatus = PresenceStatus.OFFLINE,
                    null,
                    null,
                    null,
                    null,
                    lastUpdated = TimestampParser.parse(friend.cursor.toString())
                )
            }?.let {
                NetflixResult.withData(it)
            } ?: NetflixResult.withError(-1, "Empty response from server")
        } catch (e: ApolloException) {
            val code = if (e is ApolloNetworkException) {
                -7
            } else {
                -1
            }
            // When the reply carries errors, the first one sets the code and message, and the
            // return exits fetchFriends directly. A reason extension of INPUT_EXCEEDED_SIZE_LIMIT
            // gives -2001. Anything else gives -7, even when the exception was not a network one.
            val msg = response?.errors?.takeIf { it.isNotEmpty() }?.let { errors ->
                val code2 = if (errors[0].extensions?.get("reason") == "INPUT_EXCEEDED_SIZE_LIMIT") {
                    -2001
                } else {
                    -7
                }
                return NetflixResult.withError(code2, errors[0].message)
            } ?: e.localizedMessage
            NetflixResult.withError(code, msg)
        }
    }

    companion object
}
