/*
 * Fetches one leaderboard page with a single LeaderboardQuery and turns the response into a public
 * LeaderboardResults.Page. Unlike the directional fetcher, it sends no metric key.
 */
package com.netflix.nfgsdk.internal.leaderboard.fetch

import com.netflix.games.internal.leaderboards.LeaderboardResults
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardQuery
import com.netflix.nfgsdk.internal.graphql.impl.extractError

class LeaderboardFetcher(
    private val operationName: String,
    private val leaderboardId: String,
    private val limit: Int,
    private val userAgent: UserAgent,
) {
    suspend fun fetch(): LeaderboardResults.Page {
        val response = userAgent.graphQLRepository.execute(
            LeaderboardQuery(leaderboardId, limit),
            operationName = operationName
        )
        // Cast to our operation data
        val data = response.a() as LeaderboardQuery.Data

        // This uses fromLeaderboardResponse and also passes the page cursor. Any missing level of
        // the path gives null for the id, cursor or entries instead of an exception.
        val result = LeaderboardResponseMapper.fromLeaderboardResponse(
            data.leaderboard?.id,
            data.leaderboard?.entries?.page?.cursor,
            data.leaderboard?.entries?.page?.leaderboardEntries,
            extractError(response)
        )

        // Convert to the public result type
        return LeaderboardResults.Page(result.entries, result.details, result.status)
    }
}
