/*
 * Implements the blob store API by checking that the Netflix platform is ready and a profile is
 * signed in, then passing each request to a BlobRequestQueue. Each public operation gets a request
 * id, records a start event in CloudSaveTelemetry and launches a coroutine. That coroutine calls
 * initPlatform, which lazily fetches the platform status and the UserAgent and initialises the
 * queue with the local BlobDatabase. toError turns the status and profile guid into an Error: if
 * there is one, the coroutine records a finish event and returns it through the callback;
 * otherwise the request goes to the queue. userAgent and platformStatus are shared by all requests
 * and are written only while the mutex is held.
 */
package com.netflix.nfgsdk.internal.cloudsave

import com.netflix.games.Callback
import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.client.GamesClient
import com.netflix.games.storage.blobs.BlobContainer
import com.netflix.games.storage.blobs.BlobStoreApi
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.cloudsave.db.BlobDatabase
import com.netflix.nfgsdk.internal.cloudsave.db.BlobDatabaseImpl
import com.netflix.nfgsdk.internal.cloudsave.queue.BlobRequestQueue
import com.netflix.nfgsdk.internal.cloudsave.telemetry.CloudSaveTelemetry
import com.netflix.nfgsdk.internal.cloudsave.util.CloudSaveUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.SupervisorJob
import com.netflix.games.internal.getService
import com.netflix.games.internal.getServiceRegistry

/**
 * The default scope runs on Dispatchers.IO with a SupervisorJob, so a failure in one launched
 * request does not cancel the other requests.
 */
internal class BlobStoreClientImpl constructor(
    private val store: CloudSaveTelemetry,
    appContext: GameAppContext,
    private val platform: NetflixPlatform,
    private val games: GamesClient,
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
) : BlobStoreApi {
    /**
     * The database is handed to the queue during a successful initPlatform, and flush also flushes
     * it.
     */
    private val db: BlobDatabase = BlobDatabaseImpl(appContext.getContext(), store)

    /**
     * Guards the slow path of initPlatform so that only one coroutine fetches the platform status
     * at a time.
     */
    private val mutex = Mutex()
    /**
     * Stays null until a platform init succeeds; every request reads the current profile guid from
     * it.
     */
    private var userAgent: UserAgent? = null
    /**
     * Starts as UNKNOWN, and only the value OK lets initPlatform skip the lock.
     */
    private var platformStatus = StatusCode.UNKNOWN

    /**
     * The queue receives the scope's coroutine context, so it runs in the same dispatcher and job
     * as this client.
     */
    private val queue = BlobRequestQueue(
        store,
        appContext.getContext(),
        games,
        scope.coroutineContext,
    )

    /**
     * Starts platform init early; later requests still call initPlatform themselves and wait on
     * the mutex if it is still running.
     */
    init {
        scope.launch { initPlatform() }
    }

    /**
     * Flushes the database first, then the queue.
     */
    fun flush() {
        db.flush()
        queue.flush()
    }

    /** Drops the device's copies of the player's blobs that the server holds (the blob-store cache command). */
    fun clearCache() = flush()

    /**
     * The request id and start event are recorded on the caller's thread before any checks, so
     * each finish event has a matching start.
     */
    override fun deletePlayerBlob(name: String, callback: Callback<DeletePlayerBlobResult>) {
        val telemetry = CloudSaveUtils.newRequestId()
        store.onDeleteStarted(telemetry, name)
        scope.launch {
            // Suspends until platform init has finished or failed.
            val status = initPlatform()
            val guid = userAgent?.currentProfileGuid
            val error = toError(status, guid)
            if (error != null) {
                store.onDeleteFinished(
                    telemetry,
                    name,
                    ZenvaDexResult.fromErrorCode(error.code),
                    null,
                    null,
                    null,
                )
                // Errors go through CloudSaveUtils.dispatchCallback instead of being called
                // directly on the IO coroutine.
                CloudSaveUtils.dispatchCallback { callback.onResult(NetflixResult.withError(error)) }
            } else {
                // guid is non-null here because toError returns an error whenever guid is null.
                queue.deletePlayerBlob(
                    telemetry = telemetry,
                    guid = guid!!,
                    blobName = name,
                    callback = callback,
                )
            }
        }
    }

    /**
     * Lists blob names using the same check-then-queue path as the other operations.
     */
    override fun getPlayerBlobs(callback: Callback<List<String>>) {
        val telemetry = CloudSaveUtils.newRequestId()
        store.onGetBlobsStarted(telemetry)
        scope.launch {
            val status = initPlatform()
            val guid = userAgent?.currentProfileGuid
            val error = toError(status, guid)
            if (error != null) {
                store.onGetBlobsFinished(
                    telemetry,
                    ZenvaDexResult.fromErrorCode(error.code),
                    null,
                )
                CloudSaveUtils.dispatchCallback { callback.onResult(NetflixResult.withError(error)) }
            } else {
                queue.getPlayerBlobs(
                    telemetry = telemetry,
                    guid = guid!!,
                    callback = callback,
                )
            }
        }
    }

    /**
     * Reads a blob using the same init and profile check before queueing.
     */
    override fun readPlayerBlob(name: String, callback: Callback<ReadPlayerBlobResult>) {
        val telemetry = CloudSaveUtils.newRequestId()
        store.onReadStarted(telemetry, name)
        scope.launch {
            val status = initPlatform()
            val guid = userAgent?.currentProfileGuid
            val error = toError(status, guid)
            if (error != null) {
                store.onReadFinished(
                    telemetry,
                    name,
                    ZenvaDexResult.fromErrorCode(error.code),
                    null,
                    null,
                    null,
                    null,
                )
                CloudSaveUtils.dispatchCallback { callback.onResult(NetflixResult.withError(error)) }
            } else {
                queue.readPlayerBlob(
                    telemetry = telemetry,
                    guid = guid!!,
                    blobName = name,
                    callback = callback,
                )
            }
        }
    }

    /**
     * The start and finish telemetry both carry the chosen resolution.
     */
    override fun resolveConflict(
        name: String,
        resolution: ConflictResolution,
        callback: Callback<Unit>,
    ) {
        val telemetry = CloudSaveUtils.newRequestId()
        store.onResolveStarted(
            telemetry,
            name,
            resolution,
        )
        scope.launch {
            val status = initPlatform()
            val guid = userAgent?.currentProfileGuid
            val error = toError(status, guid)
            if (error != null) {
                store.onResolveFinished(
                    telemetry,
                    name,
                    ZenvaDexResult.fromErrorCode(error.code),
                    resolution,
                    null,
                    null,
                    null,
                )
                CloudSaveUtils.dispatchCallback { callback.onResult(NetflixResult.withError(error)) }
            } else {
                queue.resolveConflict(
                    telemetry = telemetry,
                    guid = guid!!,
                    blobName = name,
                    resolution = resolution,
                    callback = callback,
                )
            }
        }
    }

    /**
     * Writes a blob; besides the platform and profile checks, this operation also requires a
     * non-empty blob.
     */
    override fun writePlayerBlob(name: String, container: BlobContainer, callback: Callback<WritePlayerBlobResult>) {
        val telemetry = CloudSaveUtils.newRequestId()
        store.onWriteStarted(
            telemetry,
            name,
            container.blob,
        )
        scope.launch {
            val status = initPlatform()
            val guid = userAgent?.currentProfileGuid
            val error = toError(status, guid)
                ?: if (container.blob?.isNotEmpty() == true) null else Error(-1005)
            if (error != null) {
                store.onWriteFinished(
                    telemetry,
                    name,
                    ZenvaDexResult.fromErrorCode(error.code),
                    null,
                    null,
                    null,
                )
                CloudSaveUtils.dispatchCallback { callback.onResult(NetflixResult.withError(error)) }
            } else {
                // The queue receives a checksum that CloudSaveUtils computes from container.blob.
                queue.writePlayerBlob(
                    telemetry = telemetry,
                    guid = guid!!,
                    blobName = name,
                    checksum = CloudSaveUtils.checksum(container.blob),
                    callback = callback,
                )
            }
        }
    }

    /**
     * Returns the platform status and initialises the user agent and queue the first time the
     * platform reports success.
     */
    private suspend fun initPlatform(): StatusCode {
        // Fast path without the lock once init has succeeded.
        if (platformStatus == StatusCode.OK) {
            return platformStatus
        }
        // Only one caller initialises the platform; the others wait and reuse its status.
        mutex.withLock {
            // Checked again inside the lock. If two requests are waiting, the second one sees the
            // OK written by the first and skips the fetch. After a failed fetch, the next caller
            // tries again.
            if (platformStatus != StatusCode.OK) {
                val status = platform.fetchStatus()
                if (status.isSuccess()) {
                    userAgent = platform.getServiceRegistry().getService(UserAgent::class.java)
                    // The queue is initialised only here, so queue methods are reached only after
                    // this succeeds.
                    queue.initialize(userAgent!!, db)
                    Log.d(TAG, "Netflix platform init success")
                } else {
                    Log.e(TAG, "Netflix platform init failed with ${status.getStatusCode()}")
                }
                // A failed status is stored too, but because the checks test for OK, it is not
                // kept as final.
                platformStatus = status.getStatusCode()
            }
        }
        return platformStatus
    }

    companion object {
        private const val TAG = "nf_BlobStoreClientImpl"

        /**
         * Checks the platform first. A non-OK status gives Error(-2) with the status text,
         * whatever the guid. If the status is OK and the guid is null, the result is Error(-3);
         * only OK with a guid yields null.
         */
        private fun toError(platform: StatusCode, profileGuid: String?) = when {
            platform != StatusCode.OK -> {
                Error(-2, platform.toString())
            }
            profileGuid == null -> {
                Error(-3)
            }
            else -> {
                null
            }
        }
    }
}
