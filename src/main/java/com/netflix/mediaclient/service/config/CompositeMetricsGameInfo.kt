/*
 * Fetches game info through the GraphQL repository, caches it in the receiver's gameInfo and
 * returns it, or returns null when anything is thrown.
 */
package com.netflix.mediaclient.service.config

import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.game.GameInfoFetcher
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsLoggerDelegate
import com.netflix.nfgsdk.internal.graphql.data.type.ReleaseStatus

internal suspend fun CompositeMetrics.fetchGameInfo(): SystemMetricsLoggerDelegate.GameInfo? = try {
    Log.d("nf_config_agent", "Fetching game info.")
    val result = GameInfoFetcher(graphQLRepository).fetch()
    // A null fetch result also clears gameInfo, and its null status then skips the stub branch
    // below.
    gameInfo = result?.gameInfo
    // Pre-release games return no game data, so a stub object is provided instead.
    if (
        gameInfo == null
        && (result?.status == ReleaseStatus.PRE_RELEASE || result?.status == ReleaseStatus.PRE_RELEASE_TESTING)
    ) {
        Log.d("nf_config_agent", "Prerelease game returned no game data, providing stub object")
        gameInfo = SystemMetricsLoggerDelegate.GameInfo(0, null, null, true)
    }
    // Any other status without data returns null.
    gameInfo
} catch (e: Throwable) {
    Log.e("nf_config_agent", "Failed to fetch game info.", e)
    null
}
