/*
 * Runs one MetricsCollectorRequest through the user's GraphQL repository under the given key and
 * reshapes the answer into a CompositeResult. LeaderboardResultMapper decides the status and data
 * from the returned collector.
 */
package com.netflix.nfgsdk.internal.leaderboard.remote

import com.netflix.games.sdk.leaderboard.Leaderboards.CompositeResult
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.MetricsCollectorRequest
import com.netflix.nfgsdk.internal.graphql.impl.GraphQlResponses

class CollectorSubmitter(
    private val key: String,
    private val name: String,
    private val count: Int,
    private val userAgent: UserAgent
) {
    suspend fun submit(): CompositeResult {
        val data = userAgent.graphQLRepository.execute(
            MetricsCollectorRequest(name, count), key = key
        )
        // The collector's name is used as the type name that mapByType matches against
        // FetchLatestRequest. A missing collector passes null for both that name and the data.
        val result =
            (data.a() as MetricsCollectorRequest.Response).collector.let { collector ->
                LeaderboardResultMapper.mapDataResult(
                    collector?.name,
                    collector?.details?.summary?.data,
                    GraphQlResponses.requestId(data)
                )
            }
        return CompositeResult(
            result.error,
            result.id,
            result.data
        )
    }
}
