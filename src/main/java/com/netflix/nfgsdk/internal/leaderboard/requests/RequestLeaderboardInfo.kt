/*
 * Fetches one leaderboard's info through a GraphQL query on the user agent's repository and turns
 * the reply into a LeaderboardInfoResult with a status and a request id for logging. fetch runs
 * the query and reads the request id from the whole response. It then passes only the leaderboard
 * field to parseResponse, which picks a result by the field's __typename. No state is kept between
 * calls beyond the constructor arguments.
 */
package com.netflix.nfgsdk.internal.leaderboard.requests

import com.apollographql.apollo.exception.ApolloException
import com.netflix.games.leaderboards.model.Leaderboards
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.getLeaderboardInfo
import com.netflix.nfgsdk.internal.graphql.data.type.Leaderboard
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardNotFound
import com.netflix.nfgsdk.internal.graphql.impl.GraphQLResponses
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardInfo

class RequestLeaderboardInfo(
    private val leaderboardId: String,
    private val requestKey: String,
    private val userAgent: UserAgent
) {
    private val tag = "nf_leaderboard_RequestLeaderboardInfo"

    // Maps the GraphQL union result to a leaderboard info result by its typename.
    private fun parseResponse(response: getLeaderboardInfo.LeaderboardResult?, logId: String): Leaderboards.LeaderboardInfoResult {
        // A null response gives a null typename. That falls to the else branch, which logs
        // "Unknown typename: null" and returns ERROR_UNKNOWN.
        val typeName = response?.__typename
        // LeaderboardInfo needs the entry count, so a Leaderboard result without one is reported
        // as ERROR_UNKNOWN rather than OK.
        val lowerBound = response?.onLeaderboard?.entryCount
        return try {
            when (typeName) {
                Leaderboard.type.a() -> {
                    if (lowerBound == null) {
                        Leaderboards.LeaderboardInfoResult(
                            null,
                            com.netflix.games.leaderboards.model.LeaderboardStatus.ERROR_UNKNOWN,
                            logId
                        )
                    } else {
                        // The !! operators cannot fail here, because a non-null entryCount means
                        // both response and onLeaderboard were non-null. Start and end times
                        // become strings, or null when the details are missing.
                        Leaderboards.LeaderboardInfoResult(
                            LeaderboardInfo(
                                response!!.onLeaderboard!!.name,
                                lowerBound,
                                response.onLeaderboard?.details?.leaderboardDetails?.startTime?.toString(),
                                response.onLeaderboard?.details?.leaderboardDetails?.endTime
                                    ?.toString()
                            ),
                            com.netflix.games.leaderboards.model.LeaderboardStatus.OK,
                            logId
                        )
                    }
                }
                // A not-found result carries no info and maps to ERROR_UNKNOWN_LEADERBOARD.
                LeaderboardNotFound.type.a() -> {
                    Leaderboards.LeaderboardInfoResult(
                        null,
                        com.netflix.games.leaderboards.model.LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD,
                        logId
                    )
                }
                else -> {
                    Log.error(tag, "Unknown typename: $typeName")
                    Leaderboards.LeaderboardInfoResult(
                        null,
                        com.netflix.games.leaderboards.model.LeaderboardStatus.ERROR_UNKNOWN,
                        logId
                    )
                }
            }
        } catch (e: ApolloException) {
            // An ApolloException thrown while building the result is reported as ERROR_INTERNAL
            // instead of being passed on.
            Log.error(tag, "ApolloException ${e.localizedMessage}")
            Leaderboards.LeaderboardInfoResult(null, com.netflix.games.leaderboards.model.LeaderboardStatus.ERROR_INTERNAL, logId)
        }
    }

    /**
     * The query and the request-id lookup run outside parseResponse's try, so any exception they
     * throw reaches the caller.
     */
    suspend fun fetch(): Leaderboards.LeaderboardInfoResult {
        val response = userAgent.graphQLRepository.query(
            getLeaderboardInfo(requestKey),
            leaderboardId = leaderboardId
        )
        // The request id is attached to every result returned, whatever its status.
        val rid = GraphQLResponses.requestId(response)
        return parseResponse(response.a().leaderboard, rid)
    }
}
