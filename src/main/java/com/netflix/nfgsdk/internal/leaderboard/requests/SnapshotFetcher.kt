/*
 * Fetches a leaderboard snapshot for one entry key with the given limit and wraps it in a
 * SnapshotResult. The query goes through the user agent's GraphQL repository, scoped to the
 * leaderboard id. LeaderboardParser.parseSnapshot then turns the leaderboard typename and snapshot
 * fields into stats and a snapshot. The request id is read from the response twice: once for the
 * parser and once for the result.
 */
package com.netflix.nfgsdk.internal.leaderboard.requests

import com.netflix.games.api.leaderboard.LeaderboardResults
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardSnapshotQuery

class SnapshotFetcher(
    private val leaderboardId: String,
    private val entryKey: String,
    private val limit: Int,
    private val userAgent: UserAgent
) {
    suspend fun fetchSnapshot(): LeaderboardResults.SnapshotResult {
        val query = LeaderboardSnapshotQuery(entryKey, limit)
        val response = userAgent.graphQLRepository.query(query, leaderboardId = leaderboardId)
        // Safe calls mean a missing leaderboard, snapshot or fragment reaches the parser as null
        // instead of failing here.
        val data = response.a().leaderboard()

        // transform to Result
        val parsed = LeaderboardParser
            .parseSnapshot(
                data?.typename(),
                data?.snapshot()?.fragments()?.snapshotFields(),
                com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils.requestId(response)
            )

        return LeaderboardResults.SnapshotResult(
            parsed.stats(),
            parsed.snapshot(),
            com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils.requestId(response)
        )
    }
}
