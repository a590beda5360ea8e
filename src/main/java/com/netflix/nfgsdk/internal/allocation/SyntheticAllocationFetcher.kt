/*
 * Sends the app version, install state, OS release and SDK version to a GraphQL mutation that
 * allocates synthetic tests, then passes any returned allocations to a callback. The install state
 * comes from comparing the install and update timestamps with the last stored update time. Each
 * call overwrites that stored time, so the result depends on earlier calls. The clock and
 * preference reads are lambdas that can be swapped in.
 */
package com.netflix.nfgsdk.internal.allocation

import android.content.Context
import android.os.Build
import com.apollographql.apollo.api.Optional
import com.netflix.mediaclient.Log
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.util.appVersion
import com.netflix.mediaclient.util.firstInstallTime
import com.netflix.mediaclient.util.getLongPreference
import com.netflix.mediaclient.util.lastUpdateTime
import com.netflix.mediaclient.util.putLongPreference
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository as GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation as SyntheticAllocationMutation
import com.netflix.nfgsdk.internal.graphql.data.type.AppVersionState as InstallState
import com.netflix.nfgsdk.internal.graphql.data.type.SocialDbRecord as SyntheticAllocationInput
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SyntheticAllocationFetcher(
    private val context: Context,
    private val graphQlClient: GraphQlClient,
    // When [fetchSyntheticAllocations] fetches synthetic allocations, they
    // need to be logged. Let [onMetricsFetched] define how this is done.
    // SyntheticAllocationFetcher only fetches new allocations.
    private val onMetricsFetched: (List<SyntheticAllocationMutation.AllocateSyntheticTest>) -> Unit = { SyntheticAllocationLogger.logMetrics(it) },
    private val installTime: () -> Long = { context.firstInstallTime() },
    private val updateTime: () -> Long = { context.lastUpdateTime() },
    private val storedUpdateTime: () -> Long = { context.getLongPreference("last_app_update_time", 0L) }
) {

    // Reads the stored time before writing the current update time, so it compares against the
    // previous call. For example, install and update both at 1000 with nothing stored gives
    // NEW_INSTALL. A later call with 1000 stored gives NORMAL, and an update to 2000 gives
    // APP_UPDATED once.
    private fun installState(): InstallState {
        val install = installTime()
        val update = updateTime()
        val curUpdate = storedUpdateTime()

        // Write 'update' as stored update
        context.putLongPreference("last_app_update_time", update)

        // NEW_INSTALL must be tested first, because with nothing stored any positive update time
        // also passes the APP_UPDATED test.
        return when {
            // New install, never updated or installed.
            install == update && curUpdate <= 0L -> InstallState.NEW_INSTALL

            // App was newly updated
            update > curUpdate -> InstallState.APP_UPDATED

            // Any other state.
            else -> InstallState.NORMAL
        }
    }

    // Runs on the IO dispatcher. Every error, including null or mistyped response data that fails
    // the cast, is logged here and not thrown to the caller.
    suspend fun fetchSyntheticAllocations(): Int = withContext(Dispatchers.IO) {
        try {
            Log.info("DoSyntheticAllocation", "Starting synthetic allocation.")
            (graphQlClient
                .mutate(
                    SyntheticAllocationMutation(
                        SyntheticAllocationInput(
                            appVersion = Optional.Present(context.appVersion()),
                            appVersionState = Optional.Present(installState()),
                            osVersion = Optional.Present(Build.VERSION.RELEASE),
                            sdkVersion = Optional.Present(NetflixGames.SDK_VERSION)
                        )
                    )
                )
                .data as SyntheticAllocationMutation.Data)
                .allocateSyntheticTests
                ?.let {
                    // A null allocation list skips the callback; an empty list still reaches it.
                    onMetricsFetched(it)
                }
            Log.info("DoSyntheticAllocation", "Synthetic Allocations Fetch - End")
        } catch (e: Throwable) {
            Log.error(
                "DoSyntheticAllocation",
                "Failed to fetch Synthetic Allocations.",
                e
            )
        }
    }

    /** The synthetic allocation agent's name for [fetchSyntheticAllocations]. */
    suspend fun allocate() = fetchSyntheticAllocations()

    companion object

}
