/*
 * Fetches details of a leaderboard's previous occurrence for one entry key and turns the GraphQL
 * reply into an InfoResult. fetchLeaderboardInfo builds a LeaderboardInfoQuery from the entry key
 * and runs it through the user agent's GraphQL repository, scoped to the leaderboard id. It then
 * hands the leaderboard object and the response's request id to toResult, which picks a
 * LeaderboardStatus from the leaderboard's typename and builds a LeaderboardInfo only when the
 * status is OK.
 */
package com.netflix.nfgsdk.internal.leaderboard.requests

import com.apollographql.apollo.exception.ApolloException
import com.netflix.games.api.leaderboard.LeaderboardResults
import com.netflix.games.api.leaderboard.LeaderboardStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardType
import com.netflix.nfgsdk.internal.graphql.data.type.UnknownLeaderboardType
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardInfo

class LeaderboardInfoFetcher(
    private val leaderboardId: String,
    private val entryKey: String,
    private val userAgent: UserAgent
) {
    private val logTag = "nf_leaderboard_RequestLeaderboardInfoPrevOccurrence"

    /**
     * Suspends while the repository query runs; after that the mapping in toResult runs without
     * suspending, and any ApolloException raised while reading fields is caught there.
     */
    suspend fun fetchLeaderboardInfo(): LeaderboardResults.InfoResult {
        val query = LeaderboardInfoQuery(entryKey)
        val response = userAgent.graphQLRepository.query(query, leaderboardId = leaderboardId)
        return toResult(response.a().leaderboard(), com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils.requestId(response))
    }

    /**
     * Transform the GraphQL response into a Result object; an ApolloException
     * results in ERROR_INTERNAL without a request id
     */
    private fun toResult(
        leaderboard: LeaderboardInfoQuery.Leaderboard?,
        requestId: String?
    ): LeaderboardResults.InfoResult {

        val typeName = leaderboard?.typename()
        val type = leaderboard?.previousOccurrence()
        val prevOcc = type?.occurrenceNumber()
        try {
            // A typename equal to the one from LeaderboardType.type() means the leaderboard
            // exists, but the result is still ERROR_UNKNOWN when there is no previous occurrence
            // or that occurrence has no occurrenceNumber.
            if (typeName == LeaderboardType.type().a()) {
                if (prevOcc == null || type == null) {
                    return LeaderboardResults.InfoResult(null, LeaderboardStatus.ERROR_UNKNOWN, requestId)
                }

                val status = LeaderboardStatus.OK
                // The info holds the previous occurrence's occurrenceId and its occurrenceNumber;
                // score type and order are turned into strings and stay null when settings or
                // scoreSettings are missing.
                val currentOcc = type.occurrenceId()
                val triesLeft = prevOcc
                val scoreType = type.settings()?.scoreSettings()?.scoreType()?.toString()
                val order = type.settings()?.scoreSettings()?.order()?.toString()

                val statsInfo = LeaderboardInfo(
                    currentOcc,
                    triesLeft,
                    scoreType,
                    order
                )

                return LeaderboardResults.InfoResult(statsInfo, status, requestId)
            } else if (typeName == UnknownLeaderboardType.type().a()) {
                return LeaderboardResults.InfoResult(null, LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD, requestId)
            } else {
                // Neither known typename matched, so the value is logged; this makes it
                // distinguishable from the missing-occurrence case, which returns the same status
                // without logging.
                Log.error(logTag, "Unknown typename: $typeName")
                return LeaderboardResults.InfoResult(null, LeaderboardStatus.ERROR_UNKNOWN, requestId)
            }
        } catch (e: ApolloException) {
            Log.error(logTag, "ApolloException " + e.localizedMessage)
            return LeaderboardResults.InfoResult(null, LeaderboardStatus.ERROR_INTERNAL, null)
        }
    }
}
