/*
 * Watches for a network becoming available and starts a background sync of pending events for the
 * current profile on the IO dispatcher. The coordinator holds the shared state this callback uses:
 * the context, the database, the client and the last-change timestamp, which the callback both
 * reads and updates.
 */
package alrenex

import android.net.ConnectivityManager
import android.net.Network
import android.os.SystemClock
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NetworkSyncCallback(private val coordinator: NetworkSyncManager, private val userAgent: UserAgent) :
    ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        if (ZenvaDexHelper.isOffline(coordinator.context)) {
            return
        }

        val current = SystemClock.elapsedRealtime()
        val elapsedFromLastNetworkChange = current - coordinator.lastNetworkChangeTime
        val activeProfileId = userAgent.currentProfileGuid
        // A sync starts only when a profile is active and more than minSyncInterval has passed.
        // For example, with an interval of 5000, a last change at 1000 and now at 7000, the
        // elapsed time is 6000, so a sync starts.
        if (activeProfileId != null && elapsedFromLastNetworkChange > coordinator.minSyncInterval) {
            CoroutineScope(Dispatchers.IO).launch {
                Log.debug(
                    "nf_zenvadex_operationmanager",
                    "network onAvailable:  sync pending events elapsedTime: $elapsedFromLastNetworkChange (${coordinator.minSyncInterval})"
                )
                val pendingSyncWorker = PendingSyncWorker(
                    activeProfileId,
                    userAgent,
                    coordinator.context,
                    coordinator.databaseManager,
                    coordinator.zenvaDexClient
                )
                pendingSyncWorker.syncPendingEvents()
            }
            // The timestamp is set right after the launch, not when the sync finishes, and only
            // when a sync started, so callbacks that were skipped do not move the window.
            coordinator.lastNetworkChangeTime = current
        }
    }
}
