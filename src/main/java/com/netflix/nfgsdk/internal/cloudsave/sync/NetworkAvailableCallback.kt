/*
 * Reacts to Android network-availability callbacks by syncing pending cloud-save events, throttled
 * by the timestamp and interval held on ZenvaDexOperationManager. When reporting is enabled and
 * enough time has passed, it starts an IO coroutine that keeps only the locally stored profile
 * guids belonging to the current account and runs one SyncProfileTask for each. The manager sets
 * lastSyncTime at setUp, and this callback updates it.
 */
package com.netflix.nfgsdk.internal.cloudsave.sync

import android.net.ConnectivityManager
import android.net.Network
import com.netflix.games.internal.ElapsedClock
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.sync.ZenvaDexOperationManager.Companion.TAG
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles when a new network becomes available.
 * Syncs pending events for the account's profiles that have local data in [DatabaseMetrics],
 * at most once per sync interval.
 *
 * @param metrics the operation manager holding the sync dependencies
 * @param agent to look up the account's profiles
 */
class NetworkAvailableCallback internal constructor(
    private val metrics: ZenvaDexOperationManager,
    private val agent: UserAgent
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        if (!metrics.reporter.isEnabled) return
        val now = ElapsedClock.now()
        val elapsedTime = now - metrics.lastSyncTime
        // The check is strict: with a 20000 ms interval and a last sync at 5000, a call at 30000
        // (elapsed 25000) syncs, while one at 25000 (elapsed exactly 20000) does not.
        if (elapsedTime > metrics.syncIntervalMillis) {
            // This scope has its own job, so cancelling the manager's coroutineContext does not
            // stop this sync.
            CoroutineScope(Dispatchers.IO).launch {
                val localProfileGuids = metrics.dbMetrics.getProfileGuids()
                val currentProfileGuids = agent.allProfiles
                    .orEmpty()
                    .map { it.profileGuid }

                // intersect yields a set, so duplicate guids sync once.
                val profileGuidsToSync = currentProfileGuids
                    .intersect(localProfileGuids)

                Log.d(
                    TAG,
                    "network onAvailable:  sync pending events for ${profileGuidsToSync.size} " +
                            "profiles elapsedTime: $elapsedTime (${metrics.syncIntervalMillis})"
                )

                // Local profiles outside the account are only counted for logging and are never
                // synced.
                val profilesIgnored = localProfileGuids
                    .minus(profileGuidsToSync)
                    .size

                if (profilesIgnored > 0) {
                    Log.d(
                        TAG,
                        "Skipping sync of $profilesIgnored " +
                            "profiles since they don't belong to the currently logged " +
                            "in account"
                    )
                }

                // Profiles sync sequentially within the one coroutine.
                for (profileGuid in profileGuidsToSync) {
                    Log.d(TAG, "sync pending events for profileGuid $profileGuid")
                    SyncProfileTask(
                        profileGuid,
                        agent,
                        metrics.dbMetrics,
                        metrics.syncStore,
                        metrics.reporter
                    ).run()
                }
            }

            // This runs right after launch, before syncing finishes, so callbacks arriving within
            // the next interval are skipped even while a sync is still running.
            metrics.lastSyncTime = now
        }
    }
}
