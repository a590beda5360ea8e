/*
 * Fetches presence for a list of player ids through a GraphQL query and returns a map from player
 * id to either a presence result or a per-player error code. The query object is built once in the
 * constructor. fetchPresence runs it, sorts each returned entry by its GraphQL type name and fills
 * the map. A transport failure or a response with GraphQL errors becomes one failed NetflixResult
 * instead of a map.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.PresenceInfo
import com.netflix.games.social.PresenceInfoResult
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.presenceErrorOf
import com.netflix.games.social.presenceResultOf
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.ProcFileReader
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerNotFound
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerPresenceStatus
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerProfile
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerUnavailable

/**
 * Collects the presence info for a set of players.
 *
 * @param pages The players to fetch presence info for.
 */

class CompositeMetricsCollector internal constructor(
    private val client: GraphQLClient,
    pages: List<String>
) {
    // drop duplicate entries before building the query
    private val reader = ProcFileReader(pages.distinct())

    // fetch the presence information for the set of players provided to the constructor
    suspend fun fetchPresence(): NetflixResult<Map<String, PresenceInfoResult>> {
        // A failure while sending the query returns at once, before any parsing: -7 for a network
        // exception and -1 for any other Apollo exception.
        val result = try {
            client.query(reader)
        } catch (e: ApolloException) {
            return NetflixResult.withError(
                if (e is ApolloNetworkException) -7 else -1,
                e.localizedMessage
            )
        }
        return try {
            // dataAssertNoErrors throws an ApolloException when the response has GraphQL errors or
            // no data, which moves control to the catch below. A null player list returns -1
            // through the early return.
            val metrics = result.dataAssertNoErrors.playersPresence()
                ?: return NetflixResult.withError(-1, "Empty response from server")
            // Keys are the ids the server sends back, not the requested list. Requested ids that
            // the server omits, or whose entries are dropped below, are simply absent from the
            // map.
            val finalResult = mutableMapOf<String, PresenceInfoResult>()
            metrics.forEach { playerResult ->
                when (playerResult.typename()) {
                    PlayerProfile.type().name -> {
                        // A profile without a player id adds nothing. The status is ONLINE only
                        // when the presence status is ONLINE, so a missing presence or status
                        // counts as OFFLINE.
                        playerResult
                            .profile()
                            ?.playerId()
                            ?.let { webEdge ->
                                val status = if (playerResult
                                        .profile()
                                        ?.presence()
                                        ?.status() == PlayerPresenceStatus.ONLINE
                                ) PresenceStatus.ONLINE else PresenceStatus.OFFLINE
                                // Passes isActive through unchanged, and it is null when the
                                // profile has no presence.
                                val description = playerResult
                                    .profile()
                                    ?.presence()
                                    ?.isActive()

                                finalResult[webEdge] = presenceResultOf(
                                    PresenceInfo(webEdge, status, description)
                                )
                            }
                    }

                    // Not-found and unavailable entries map their id to different error codes,
                    // -8001 and -8002, so callers can tell the two cases apart for each player.
                    PlayerNotFound.type().name -> {
                        val playerNotFoundResult = playerResult.notFound()!!
                        Log.log(
                            "nf_playersPresenceRequest",
                            "Player ${playerNotFoundResult.playerId()} not found"
                        )
                        finalResult[playerNotFoundResult.playerId()] = presenceErrorOf(-8001)
                    }

                    PlayerUnavailable.type().name -> {
                        val privacyResult = playerResult.unavailable()!!
                        Log.log(
                            "nf_playersPresenceRequest",
                            "Player ${privacyResult.playerId()} not found"
                        )
                        finalResult[privacyResult.playerId()] = presenceErrorOf(-8002)
                    }

                    else -> {
                        // Entries of any other type are only logged and get no map entry.
                        Log.log(
                            "nf_playersPresenceRequest",
                            "Unknown type ${playerResult.typename()} returned"
                        )
                    }
                }
            }
            return NetflixResult.withData(finalResult)
        } catch (e: ApolloException) {
            // The exception sets the defaults, and an error carried in the response itself may
            // replace them.
            var errorCode = if (e is ApolloNetworkException) -7 else -1
            var errorMessage = e.localizedMessage

            // the first GraphQL error of the response, if any, decides code and message
            result.errors?.let { errors ->
                if (errors.isNotEmpty()) {
                    val error = errors[0]
                    // For example, a first error whose extensions hold the reason
                    // INPUT_EXCEEDED_SIZE_LIMIT gives -2001 with that error's message. Any other
                    // first error gives -7.
                    errorCode = if (error.extensions?.get("reason") == "INPUT_EXCEEDED_SIZE_LIMIT") {
                        -2001
                    } else {
                        -7
                    }
                    errorMessage = error.message
                }
            }

            NetflixResult.withError(errorCode, errorMessage)
        }
    }

    companion object
}
