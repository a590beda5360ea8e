/*
 * Fetches one page of leaderboard entries from a cursor, in a chosen direction, through the
 * GraphQL repository. fetch picks one of two private helpers by direction. Each helper builds its
 * query from the leaderboard id, count and cursor, sends it under the session id, and passes the
 * leaderboard typename, the entry list and the response extras to
 * LeaderboardResponseMapper.toEntriesPage. fetch then copies that page's entries, status and
 * extras into an EntriesResult.
 */
package com.netflix.nfgsdk.internal.leaderboard.fetch

import com.netflix.games.core.leaderboards.LeaderboardResults
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardEntriesAfterQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardEntriesBeforeQuery
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils
import com.netflix.nfgsdk.internal.leaderboard.model.EntriesPage

/**
 * All request parameters are fixed at construction, so each instance describes a single page
 * request.
 */
class EntryFetcher(
    private val sessionId: String,
    private val leaderboardId: String,
    private val cursor: String,
    private val count: Int,
    private val direction: FetchDirection,
    private val userAgent: UserAgent
) {
    suspend fun fetch(): LeaderboardResults.EntriesResult {
        // Only AFTER goes through the "after" query; every other direction uses the "before" query.
        val entryResult = if (direction != FetchDirection.AFTER) {
            fetchBySnapshot()
        } else {
            fetchByBuilder()
        }
        // EntriesPage and EntriesResult carry the same three values, so this only repackages them.
        return LeaderboardResults.EntriesResult(
            entryResult.entries(),
            entryResult.status(),
            entryResult.extras()
        )
    }

    private suspend fun fetchBySnapshot(): EntriesPage {
        // The arguments go in the order leaderboard id, count, cursor, the same order used by the
        // after query.
        val request = LeaderboardEntriesBeforeQuery(leaderboardId, count, cursor)

        val response = userAgent.getGraphQLRepository().query(
            request,
            sessionId = sessionId
        )

        // The typename and the entries are passed separately so the mapper can decide the status.
        // The entries are null when the leaderboard, its fragment or its entries connection is
        // missing.
        return LeaderboardResponseMapper.toEntriesPage(
            (response.a() as LeaderboardEntriesBeforeQuery.Data).leaderboard()?.typename(),
            (response.a() as LeaderboardEntriesBeforeQuery.Data).leaderboard()?.onLeaderboard()?.entries()?.leaderboardEntries(),
            ResponseUtils.extras(response)
        )
    }

    private suspend fun fetchByBuilder(): EntriesPage {
        val request = LeaderboardEntriesAfterQuery(
            leaderboardId,
            count,
            cursor
        )
        val response = userAgent.getGraphQLRepository().query(
            request,
            sessionId = sessionId
        )

        // The mapping is the same as in fetchBySnapshot; only the Data type of the after query
        // differs.
        return LeaderboardResponseMapper.toEntriesPage(
            (response.a() as LeaderboardEntriesAfterQuery.Data).leaderboard()?.typename(),
            (response.a() as LeaderboardEntriesAfterQuery.Data)
                .leaderboard()
                ?.onLeaderboard()
                ?.entries()
                ?.leaderboardEntries(),
            ResponseUtils.extras(response)
        )
    }
}
