/*
 * Fetches one page of leaderboard entries over GraphQL and chooses the query by fetch direction.
 * fetch() sends AFTER to fetchStateful and every other direction to fetchComposite. Both send the
 * same id, limit, metric key and operation name, and both map the response through
 * LeaderboardResponseMapper. fetch() then wraps the mapped result in a public Page.
 */
package com.netflix.nfgsdk.internal.leaderboard.fetch

import com.netflix.games.internal.leaderboards.LeaderboardResults
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardEntriesAfterQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardEntriesQuery
import com.netflix.nfgsdk.internal.graphql.impl.extractError
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardFetchResult

class DirectionalLeaderboardFetcher(
    private val operationName: String,
    private val leaderboardId: String,
    private val metricKey: String,
    private val limit: Int,
    private val direction: FetchDirection,
    private val userAgent: UserAgent,
) {
    /**
     * Any FetchDirection other than AFTER takes the else branch, so a newly added direction would
     * also go through fetchComposite.
     */
    suspend fun fetch(): LeaderboardResults.Page {
        // Only the AFTER direction has its own query
        val ledger = when (direction) {
            FetchDirection.AFTER -> fetchStateful()
            else -> fetchComposite()
        }

        // Convert to the public result type
        return LeaderboardResults.Page(ledger.entries, ledger.details, ledger.status)
    }

    private suspend fun fetchStateful(): LeaderboardFetchResult {
        // Fetch the entries in the AFTER direction
        val response = userAgent.graphQLRepository.execute(
            LeaderboardEntriesAfterQuery(
                leaderboardId = leaderboardId,
                limit = limit,
                metricKey = metricKey
            ),
            operationName = operationName
        )
        // The as cast throws ClassCastException if the execute result is not this query's Data, so
        // the query built above and the cast type must match.
        val data = response.a() as LeaderboardEntriesAfterQuery.Data

        // The ?. chain hands null to the mapper, rather than throwing, when the leaderboard,
        // entries or page is missing, along with any error extracted from the response.
        return LeaderboardResponseMapper.fromEntriesResponse(
            data.leaderboard?.id,
            data.leaderboard?.entries?.page?.leaderboardEntries,
            extractError(response)
        )
    }

    /**
     * This sends LeaderboardEntriesQuery where fetchStateful sends LeaderboardEntriesAfterQuery.
     * Neither query carries the direction value itself.
     */
    private suspend fun fetchComposite(): LeaderboardFetchResult {
        // Fetch the entries for any other direction
        val response = userAgent.graphQLRepository.execute(
            LeaderboardEntriesQuery(
                leaderboardId = leaderboardId,
                limit = limit,
                metricKey = metricKey
            ),
            operationName = operationName
        )
        val data = response.a() as LeaderboardEntriesQuery.Data

        return LeaderboardResponseMapper.fromEntriesResponse(
            data.leaderboard?.id,
            data.leaderboard?.entries?.page?.leaderboardEntries,
            extractError(response)
        )
    }
}
