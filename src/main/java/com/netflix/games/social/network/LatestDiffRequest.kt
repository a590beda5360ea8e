/*
 * Looks up one player by handle through PlayerByHandleQuery and returns a NetflixResult holding a
 * PlayerProfile or an error code. The query is built once at construction. fetchLatestDiff
 * executes it and passes the response to parseResponse, sending any ApolloException to
 * errorResult, with null when execution itself failed. parseResponse branches on the result's
 * __typename and fills the profile through SocialMapper. errorResult starts from the exception
 * type and lets the first GraphQL error, if any, override both code and message.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.SocialMapper
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.PlayerByHandleQuery
import com.netflix.nfgsdk.internal.graphql.data.type.Player
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerHandleInput
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerLookupFailed
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerNotFound

/**
 * playerId is a plain constructor parameter, not a property: the query initializer uses it and it
 * is not kept. name goes into the profile unchanged.
 */
class LatestDiffRequest(
    private val client: GraphQLClient,
    private val name: String,
    playerId: String,
) {
    /**
     * The handle input leaves its first field as Optional.Absent and carries the value passed as
     * playerId in the second.
     */
    private val query: PlayerByHandleQuery = PlayerByHandleQuery(
        PlayerHandleInput(Optional.Absent, Optional.Companion.c(playerId))
    )

    suspend fun fetchLatestDiff(): NetflixResult<PlayerProfile> {
        val response: ApolloResponse<*>
        // 1. Send GraphQL query
        try {
            // If execution throws there is no response to inspect, so errorResult falls back to
            // the exception type alone.
            response = client.execute(query)
        } catch (e: ApolloException) {
            return errorResult(e, null)
        }

        // 2. Parse response
        return try {
            // An ApolloException raised while parsing is classified together with the response, so
            // its GraphQL errors can override the code.
            return parseResponse(response)
        } catch (e: ApolloException) {
            errorResult(e, response)
        }
    }

    private fun parseResponse(response: ApolloResponse<*>): NetflixResult<PlayerProfile> {
        // A null playerByHandle short-circuits to -1 before __typename is read.
        val result = (response.a() as PlayerByHandleQuery.Data).playerByHandle
            ?: return NetflixResult.withError(
                -1,
                "Empty response from server"
            )
        return when (result.__typename) {
            Player.type.a() -> {
                // Only the Player branch reads the onPlayer fragments; the other branches never
                // touch them.
                val onPlayer = result.onPlayer!!
                val presenceStatus = SocialMapper.toPresenceStatus(onPlayer.presenceFragment.presence?.status)
                val relationship = SocialMapper.toSocialRelationship(
                    onPlayer.socialEvidenceFragment.evidences.map { it.kind },
                    onPlayer.relationshipFragment.relationship.type,
                    onPlayer.friendshipFragment.friendship.status
                )
                // now stays null without a friendship updatedAt; otherwise its text form goes
                // through SocialMapper.parseTimestamp.
                val now = onPlayer.friendshipFragment.friendship.updatedAt?.toString()
                    ?.let { SocialMapper.parseTimestamp(it) }
                // Nullable toString on lastUpdated and the handle value gives the text "null" when
                // they are missing, and that text is what the mapper and the profile receive.
                NetflixResult.withData(
                    PlayerProfile(
                        name,
                        onPlayer.playerFragment.id,
                        relationship,
                        onPlayer.playerFragment.avatar?.image?.url,
                        onPlayer.playerFragment.identity?.handle?.value.toString(),
                        presenceStatus,
                        SocialMapper.toPresenceTimestamp(
                            presenceStatus,
                            onPlayer.presenceFragment.presence?.lastUpdated.toString()
                        ),
                        onPlayer.presenceFragment.presence?.activity?.game?.title,
                        onPlayer.presenceFragment.presence?.activity?.game?.id,
                        null,
                        now = now,
                        incidents = SocialMapper.toSocialEvidences(onPlayer.socialEvidenceFragment)
                    )
                )
            }
            // Not-found and lookup-failed differ only in status code; both use the same message.
            PlayerNotFound.type.a() -> {
                NetflixResult.withError(
                    StatusCode.SOCIAL_INTERNAL_PLAYER_NOT_FOUND.value,
                    "Empty response from server"
                )
            }
            PlayerLookupFailed.type.a() -> {
                NetflixResult.withError(
                    StatusCode.SOCIAL_INTERNAL_PLAYER_LOOKUP_FAILED.value,
                    "Empty response from server"
                )
            }
            else -> {
                // Unknown type names are logged under this request's tag and returned as -1.
                Log.error(
                    "nf_social_playerByHandleRequest",
                    "Unknown type ${result.__typename} returned"
                )
                return NetflixResult.withError(
                    -1,
                    "Unknown type ${result.__typename} returned"
                )
            }
        }
    }

    // -7 for network failures and GraphQL errors, -2001 when the input exceeded the size limit, else -1
    private fun errorResult(e: ApolloException, response: ApolloResponse<*>?): NetflixResult<PlayerProfile> {
        // The code starts from the exception: ApolloNetworkException gives -7 and any other
        // ApolloException -1, with the exception's localized message.
        var code: Int
        var message = e.localizedMessage
        if (e is ApolloNetworkException) {
            code = -7
        } else {
            code = -1
        }
        // A non-empty error list overrides both code and message from its first entry. For
        // example, a parse-time ApolloException starts at -1, and with a first error whose reason
        // is not INPUT_EXCEEDED_SIZE_LIMIT it ends as -7 with the server's message. With null or
        // empty errors, the values taken from the exception stand.
        response?.errors?.takeIf { it.isNotEmpty() }?.let {
            if (it[0].a()?.get("reason") == "INPUT_EXCEEDED_SIZE_LIMIT") {
                code = -2001
            } else {
                code = -7
            }
            message = it[0].message
        }
        return NetflixResult.withError(code, message)
    }

    companion object
}
