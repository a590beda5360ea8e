/*
 * Looks up one player by id through PlayersByIdsQuery and returns a NetflixResult holding either a
 * PlayerProfile or an error code. fetchLatestDiffAndReset sends the query prepared at construction
 * and passes the returned players list to parse. Any ApolloException goes to errorResult, together
 * with whatever response already exists. parse picks a branch from the first entry's __typename
 * and fills the profile through SocialMapper helpers, while errorResult turns GraphQL errors or
 * exception types into numeric codes. Every field is a val set at construction, so each fetch
 * sends the same query.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.SocialMapper
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.PlayersByIdsQuery
import com.netflix.nfgsdk.internal.graphql.data.type.Player
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerLookupFailed
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerNotFound

/**
 * name is copied into the profile as given and never comes from the server; playerId is used only
 * to build the query.
 */
class LatestDiffAndResetRequest(
    private val client: GraphQLClient,
    private val name: String,
    private val playerId: String
) {
    /**
     * Built once per instance with a one-element id list, which matches parse reading only index
     * 0.
     */
    val request = PlayersByIdsQuery(listOf(playerId))

    suspend fun fetchLatestDiffAndReset(): NetflixResult<PlayerProfile> {
        val response: ApolloResponse<*>
        // 1. Send GraphQL query
        try {
            // A failure here leaves no response, so errorResult gets null and can classify only by
            // exception type: ApolloNetworkException gives -7, anything else -1.
            response = client.execute(request)
        } catch (e: ApolloException) {
            return errorResult(e, null)
        }

        // 2. Parse response
        return try {
            // Only an ApolloException thrown while parsing is caught here, and it is classified
            // with the response in hand, so GraphQL errors attached to that response take
            // precedence over the exception type.
            return parse((response.a() as PlayersByIdsQuery.Data).players)
        } catch (e: ApolloException) {
            errorResult(e, response)
        }
    }

    // GraphQL errors: -2001 for an oversized input, -1 for internal errors, else -7
    private fun errorResult(e: ApolloException, response: ApolloResponse<*>?): NetflixResult<PlayerProfile> {
        // With a null response, response?.errors is null and isNullOrEmpty is true, so this block
        // is skipped. Only the first error is inspected: errors whose first entry has reason
        // INPUT_EXCEEDED_SIZE_LIMIT and whose second has errorType INTERNAL yield -2001.
        if (!response?.errors.isNullOrEmpty()) {
            val error = response!!.errors!!
            if (error[0].a()?.get("reason") ==
                "INPUT_EXCEEDED_SIZE_LIMIT"
            ) {
                return NetflixResult.withError(
                    -2001,
                    error[0].message
                )
            } else if (error[0].a()?.get("errorType") ==
                "INTERNAL"
            ) {
                return NetflixResult.withError(-1, error[0].message)
            }
            // Any other first error ends here as -7 with the server's message, whatever the
            // exception type.
            return NetflixResult.withError(-7, error[0].message)
        }
        // Reached only when there are no GraphQL errors, so the message comes from the exception
        // rather than the server.
        if (e is ApolloNetworkException) {
            return NetflixResult.withError(-7, e.localizedMessage)
        }
        return NetflixResult.withError(-1, e.localizedMessage)
    }

    private fun parse(list: List<PlayersByIdsQuery.PlayersById>?): NetflixResult<PlayerProfile> {
        // A null players list maps to -1 before any entry is read.
        return if (list == null) {
            NetflixResult.withError(-1, "Empty response from server")
        } else {
            val player = list[0]
            // Each branch matches __typename against a value obtained from the generated Player,
            // PlayerNotFound or PlayerLookupFailed type object, and only the Player branch reads
            // profile data.
            when (player.__typename) {
                Player.type
                    .a() -> {
                    // Only this branch reads onPlayer, whose fragments supply every profile field
                    // below.
                    val onPlayer = player.onPlayer!!
                    val presenceStatus = SocialMapper.toPresenceStatus(onPlayer.presenceFragment.presence?.status)
                    // The relationship is derived from three inputs together: the kinds of social
                    // evidence, the relationship type and the friendship status.
                    val relationship = SocialMapper.toSocialRelationship(
                        onPlayer.socialEvidenceFragment.evidences.map { it.kind },
                        onPlayer.relationshipFragment.relationship.type,
                        onPlayer.friendshipFragment.friendship.status
                    )
                    // now is null when the friendship has no updatedAt; otherwise its text form is
                    // parsed by SocialMapper.parseTimestamp.
                    val now = onPlayer.friendshipFragment.friendship.updatedAt?.toString()
                        ?.let { SocialMapper.parseTimestamp(it) }
                    // lastUpdated and the handle value are turned into text with Kotlin's nullable
                    // toString, so a missing presence or handle arrives as the text "null". The
                    // game title and id stay null without an activity, and the argument before now
                    // is always null here.
                    return NetflixResult.withData(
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
                PlayerNotFound.type
                    .a() -> {
                    // The not-found and lookup-failed outcomes carry distinct StatusCode values
                    // but share the same message text.
                    NetflixResult.withError(
                        StatusCode.SOCIAL_INTERNAL_PLAYER_NOT_FOUND.value,
                        "Empty response from server"
                    )
                }
                PlayerLookupFailed.type
                    .a() -> {
                    NetflixResult.withError(
                        StatusCode.SOCIAL_INTERNAL_PLAYER_LOOKUP_FAILED.value,
                        "Empty response from server"
                    )
                }
                else -> {
                    // An unrecognized __typename is logged and reported as -1, with the type name
                    // in the message.
                    Log.error("nf_social_playerByIdRequest", "Unknown type ${player.__typename} returned")
                    NetflixResult.withError(-1, "Unknown type ${player.__typename} returned")
                }
            }
        }
    }

    companion object
}
