package com.netflix.nfgsdk.internal.cloudsave.sync

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.internal.ElapsedClock
import com.netflix.games.reporting.ErrorReporter
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.DebugUtils
import com.netflix.nfgsdk.internal.cloudsave.ErrorReason
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseMetrics
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.events.SyncEventStore
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs cloud save slot operations and syncs pending events when a network becomes available.
 */
class ZenvaDexOperationManager(
    internal val syncStore: SyncEventStore,
    private val context: Context,
    override val coroutineContext: CoroutineContext,
    internal val reporter: ErrorReporter
) : CoroutineScope {

    /**
     * Assigned by setUp, which must run before any slot operation; reading it earlier throws.
     */
    lateinit var userAgent: UserAgent
        private set

    lateinit var dbMetrics: DatabaseMetrics
        private set

    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * Time of the last network-triggered sync.
     */
    internal var lastSyncTime: Long = ElapsedClock.now()

    /**
     * Minimum time between network-triggered syncs.
     */
    internal val syncIntervalMillis = 1000 * 20

    /**
     * Stores the dependencies for slot operations and registers the network listener once.
     *
     * @param userAgent used by the slot operations
     * @param dbMetrics used by the slot operations
     */
    fun setUp(userAgent: UserAgent, dbMetrics: DatabaseMetrics) {
        this.userAgent = userAgent
        this.dbMetrics = dbMetrics

        // The listener is registered at most once; later setUp calls only replace userAgent and
        // dbMetrics, while the callback keeps the UserAgent passed the first time.
        if (networkCallback == null) {
            Log.d(TAG, "setupNetworkListener loggedIn: ${userAgent.currentProfileGuid != null}")
            val context = context
            val userAgent = this.userAgent
            // Android reports an already-connected matching network to a newly registered callback
            // right away, so restarting the interval here keeps that first report from triggering
            // a sync.
            lastSyncTime = ElapsedClock.now()
            val callback = NetworkAvailableCallback(this, userAgent)
            networkCallback = callback
            // Only Wi-Fi or cellular networks that offer internet access reach the callback.
            val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build()
            val connectivityManager = context.getSystemService(ConnectivityManager::class.java)!!
            connectivityManager.registerNetworkCallback(request, callback)
        }
    }

    /**
     * Resolve operation.
     *
     * @param ownerId owner of the slot
     * @param profileGuid to identify the source user
     * @param slotId of the slot
     * @param resolution how the conflict is resolved
     * @param dbMetrics database instance
     * @param callback result
     */
    fun resolveConflict(
        ownerId: String,
        profileGuid: String,
        slotId: String,
        resolution: ConflictResolution,
        dbMetrics: DatabaseMetrics,
        callback: Callback<Unit>
    ) {
        // Runs in this manager's coroutine context, and the callback is invoked there once the
        // task finishes or fails.
        launch {
            val result = try {
                ResolveConflictTask(
                    ownerId,
                    profileGuid,
                    slotId,
                    userAgent,
                    dbMetrics,
                    resolution,
                    syncStore,
                    reporter
                ).run()
            } catch (e: Exception) {
                // This catch also receives coroutine cancellation, so the caller still gets an
                // error result rather than no callback at all.
                val errorReason = getErrorReason(profileGuid)
                logFailure("resolveConflict(\"$slotId\") threw an exception", errorReason, e)
                // The failure is recorded in the sync store even when logFailure stays silent
                // because the user signed out.
                syncStore.logResolveConflict(ownerId, slotId, errorReason, resolution, null, null, null)
                NetflixResult.withError(errorReason.code)
            }

            SyncDefaults.runCallback { callback.onResult(result) }
        }
    }

    /**
     * Get all slot ids.
     *
     * @param profileGuid to identify the source user
     * @param eventKey for eventing
     * @param dbMetrics database instance
     * @param callback result
     */
    fun getSlotIds(
        profileGuid: String,
        eventKey: String,
        dbMetrics: DatabaseMetrics,
        callback: Callback<List<String>>
    ) {
        launch {
            val result = try {
                GetSlotIdsTask(
                    profileGuid,
                    userAgent,
                    dbMetrics,
                    syncStore,
                    eventKey,
                    reporter
                ).run()
            } catch (e: Exception) {
                val errorReason = getErrorReason(profileGuid)
                logFailure("getSlotIds() threw an exception", errorReason, e)
                syncStore.logSlotIdsError(eventKey, errorReason, null)
                NetflixResult.withError(errorReason.code)
            }

            SyncDefaults.runCallback { callback.onResult(result) }
        }
    }

    /**
     * Save a slot.
     *
     * @param slot to save
     * @param ignoreVersion passed on to the save task
     * @param dbMetrics database instance
     * @param callback result
     */
    suspend fun saveSlot(
        slot: Slot,
        ignoreVersion: Boolean,
        dbMetrics: DatabaseMetrics,
        callback: Callback<WritePlayerBlobResult>
    ) {
        // A slot without an owner is saved under the default owner, and the failure event uses
        // that same owner.
        val ownerId = slot.ownerId ?: SyncDefaults.defaultOwner()
        val result = try {
            // A null blobKey throws inside the try, so the caller receives it as an error result.
            SaveSlotTask(
                ownerId,
                slot.profileGuid,
                slot.slotId,
                userAgent,
                dbMetrics,
                slot.blobKey!!,
                syncStore,
                ignoreVersion,
                reporter
            ).run()
        } catch (e: Exception) {
            val errorReason = getErrorReason(slot.profileGuid)
            syncStore.logSave(ownerId, slot.slotId, errorReason, null, null, null)
            logFailure("saveSlot(\"${slot.slotId}\") threw an exception", errorReason, e)
            NetflixResult.withError(errorReason.code)
        }

        SyncDefaults.runCallback { callback.onResult(result) }
    }

    /**
     * Read a slot.
     *
     * @param profileGuid to identify the source user
     * @param slotId to identify slot
     * @param ownerId owner of the slot
     * @param dbMetrics database instance
     * @param callback result
     */
    suspend fun readSlot(
        profileGuid: String,
        slotId: String,
        ownerId: String,
        dbMetrics: DatabaseMetrics,
        callback: Callback<ReadPlayerBlobResult>
    ) {
        val result = try {
            ReadSlotTask(
                profileGuid,
                slotId,
                userAgent,
                dbMetrics,
                syncStore,
                ownerId,
                reporter
            ).run()
        } catch (e: Exception) {
            val errorReason = getErrorReason(profileGuid)
            logFailure("readSlot(\"$slotId\") threw an exception", errorReason, e)
            syncStore.logRead(ownerId, slotId, errorReason, null, null, null, null)
            NetflixResult.withError(errorReason.code)
        }

        SyncDefaults.runCallback { callback.onResult(result) }
    }

    /**
     * Delete a slot.
     *
     * @param slot to delete
     * @param dbMetrics database instance
     * @param callback result
     */
    suspend fun deleteSlot(
        slot: Slot,
        dbMetrics: DatabaseMetrics,
        callback: Callback<DeletePlayerBlobResult>
    ) {
        val ownerId = slot.ownerId ?: SyncDefaults.defaultOwner()
        val result = try {
            // The task result is converted to a NetflixResult here, while the other operations get
            // one directly from run().
            DeleteSlotTask(
                slot.profileGuid,
                slot.slotId,
                userAgent,
                dbMetrics,
                syncStore,
                ownerId,
                false,
                reporter
            ).run().toNetflixResult()
        } catch (e: Exception) {
            val errorReason = getErrorReason(slot.profileGuid)
            logFailure("deleteSlot(\"${slot.slotId}\") threw an exception", errorReason, e)
            syncStore.logDelete(ownerId, slot.slotId, errorReason, null, null, null)
            NetflixResult.withError(errorReason.code)
        }

        SyncDefaults.runCallback { callback.onResult(result) }
    }

    private fun logFailure(
        logMessage: String,
        errorReason: ErrorReason,
        e: Throwable
    ) {
        // Only a cancellation whose message is exactly signedOutMessage is skipped, and other
        // cancellations are logged and reported like any failure.
        if (e is CancellationException && e.message == signedOutMessage) {
            // Cancellations caused by signing out are neither logged nor reported.
            return
        }

        Log.e(TAG, "$logMessage: $e")
        if (DebugUtils.isDebug()) {
            e.printStackTrace()
        }

        // Every failure not caused by signing out is reported through the sync store.
        syncStore.logError(errorReason, e, null)
    }

    private val signedOutMessage = "user signed out"

    private fun getErrorReason(
        profileGuid: String
    ): ErrorReason {
        // A signed-out user has no current profile, so a failure while signed out counts as an
        // interruption, just like one after switching profiles, rather than an internal error.
        return if (profileGuid != userAgent.currentProfileGuid) {
            ErrorReason.INTERRUPTED_BY_PLAYER_SWITCH
        } else {
            ErrorReason.INTERNAL
        }
    }

    companion object {
        internal const val TAG = "nf_zenvadex_operationmanager"
    }
}
