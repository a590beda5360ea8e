/*
 * Runs the incoming-invites GraphQL query through the given client and turns each invite's sender
 * into a SocialPlayerInfo tagged INCOMING_INVITE, filling in presence, game activity, invite time,
 * last-played time, evidence and context through SocialDataMapper. Success and failure both come
 * back as a NetflixResult.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.SocialDataMapper
import com.netflix.games.social.db.SocialRelationship
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.IncomingInvitesQuery

/**
 * Fetches incoming invites.
 *
 * @param client GraphQL client.
 * @param userId User ID.
 */
class IncomingInvitesFetcher(
    private val client: GraphQLClient, private val userId: String
) {
    /**
     * An empty invites list still succeeds, with an empty result.
     */
    suspend fun fetchIncomingInvites(): NetflixResult<List<SocialPlayerInfo>> {
        // Declared outside the try so the catch block can read server errors. It stays null if
        // execute itself throws.
        var response: ApolloResponse<*>? = null
        try {
            response = client.execute(query)
            val queryResponse = response.a() as IncomingInvitesQuery.Data
            // A null anywhere in the social, incomingInvites, invites chain ends the call with
            // code -1, not an empty success.
            val list = queryResponse.social()?.incomingInvites()?.invites()
                ?: return NetflixResult.withError(-1, "Empty response from server")
            val onlineContests = mutableListOf<SocialPlayerInfo>()
            list.forEach { node ->
                val data = node.sender()
                // Kept in a variable because the presence timestamp below needs the mapped status
                // as well as the raw lastSeen value.
                val presenceStatus =
                    SocialDataMapper.toPresenceStatus(data.presenceFragment().presence()?.status())
                val invite = SocialPlayerInfo(
                    userId,
                    data.profile().id(),
                    SocialRelationship.INCOMING_INVITE,
                    data.profile().gamerTag()?.handle()?.text(),
                    data.profile().avatar()?.image()?.url().toString(),
                    presenceStatus,
                    SocialDataMapper.presenceTimestamp(
                        presenceStatus,
                        data.presenceFragment().presence()?.lastSeen().toString()
                    ),
                    data.presenceFragment().presence()?.activity()?.game()?.title(),
                    data.presenceFragment().presence()?.activity()?.game()?.id(),
                    SocialDataMapper.parseTimestamp(node.createdAt().toString()),
                    lastPlayedAt = data.playHistory().lastPlayed().timestamp()?.let {
                        // Parsed only when the play history has a timestamp. Otherwise
                        // lastPlayedAt stays null.
                        SocialDataMapper.parseTimestamp(it.toString())
                    },
                    socialEvidence = SocialDataMapper.toSocialEvidence(data.evidence()),
                    context = node.context(),
                )
                onlineContests.add(invite)
            }
            return NetflixResult.withData(onlineContests)
        } catch (e: ApolloException) {
            val code: Int
            var message = e.localizedMessage
            // Fallback code when no server error applies: -7 for network failures, -1 for any
            // other Apollo failure.
            code = if (e is ApolloNetworkException) {
                -7
            } else -1
            if (response != null) {
                // Server errors take precedence, and only the first one is used. A reason of
                // INPUT_EXCEEDED_SIZE_LIMIT gives -2001, and any other or missing reason gives -7.
                response.errors?.takeIf { it.isNotEmpty() }?.let { error ->
                    val updatedCode =
                        // metadata is Map<String, *>?
                        when (error[0].a()?.get("reason")) {
                            "INPUT_EXCEEDED_SIZE_LIMIT" -> -2001
                            else -> -7
                        }
                    // The server's message replaces the exception's localized message.
                    message = error[0].message
                    return NetflixResult.withError(updatedCode, message)
                }
            }
            return NetflixResult.withError(code, message)
        }
    }

    private val query = IncomingInvitesQuery()
}
