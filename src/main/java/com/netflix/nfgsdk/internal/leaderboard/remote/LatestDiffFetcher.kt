/*
 * Requests LatestDiffAndReset for the given name and count under key. It then lets
 * LeaderboardResultMapper.mapResult classify the latest diff into a CompositeResult.
 */
package com.netflix.nfgsdk.internal.leaderboard.remote

import com.netflix.games.sdk.leaderboard.Leaderboards.CompositeResult
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LatestDiffAndReset
import com.netflix.nfgsdk.internal.graphql.impl.GraphQlResponses

class LatestDiffFetcher(
    private val key: String,
    private val name: String,
    private val count: Int,
    private val userAgent: UserAgent
) {
    suspend fun fetch(): CompositeResult {
        val response = userAgent.graphQLRepository.execute(
            LatestDiffAndReset(name, count), key = key
        )
        // latestDiff's id becomes the outer type name checked against FetchLatestRequest and
        // ErrorRequest, while the summary name picks the branch in resultForType; a null
        // latestDiff makes all three null.
        val result = (response.a() as LatestDiffAndReset.Response).run {
            LeaderboardResultMapper.mapResult(
                latestDiff?.id,
                latestDiff?.changes?.summary?.name,
                latestDiff?.changes?.summary?.payload,
                GraphQlResponses.requestId(response)
            )
        }
        return CompositeResult(result.error, result.id, result.data)
    }
}
