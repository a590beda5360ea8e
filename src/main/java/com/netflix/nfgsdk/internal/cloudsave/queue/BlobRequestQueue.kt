/*
 * Runs cloud-save operations one at a time per profile and blob name, using one mutex per pair.
 * The device's rows in BlobDatabase are the working copy, and LOCAL and DELETED rows are sent to
 * the server through the games client. Each public call launches a coroutine in the queue's
 * context, works under the blob's lock, records telemetry under the caller's key and passes the
 * result to the callback through CloudSaveUtils.dispatchCallback. Every operation except flush
 * needs initialize first. A save or delete sends the row's last snapshot id, and a conflict reply
 * holds both copies until resolveConflict settles them.
 */
package com.netflix.nfgsdk.internal.cloudsave.queue

import android.content.Context
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.client.GamesClient
import com.netflix.games.storage.blobs.BlobContainer
import com.netflix.games.storage.blobs.Conflict
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.ZenvaDexResult
import com.netflix.nfgsdk.internal.cloudsave.db.BlobDatabase
import com.netflix.nfgsdk.internal.cloudsave.db.BlobRecord
import com.netflix.nfgsdk.internal.cloudsave.telemetry.CloudSaveTelemetry
import com.netflix.nfgsdk.internal.cloudsave.util.CloudSaveUtils
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressDeleteSlotMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressGetSlotIdsQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Runs the cloud-save requests, one at a time per blob and in the order they came: each works on
 * the device's copy and syncs it with the server. Without a network, writes and deletes stay on the
 * device and are sent with the next request that reaches the server.
 */
internal class BlobRequestQueue(
    private val store: CloudSaveTelemetry,
    context: Context,
    private val games: GamesClient,
    override val coroutineContext: CoroutineContext,
) : CoroutineScope {
    /**
     * Set by initialize; reading either property before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var userAgent: UserAgent
    private lateinit var db: BlobDatabase
    /**
     * One mutex per (profile GUID, blob name), made on first use and kept afterwards. Different
     * blobs run concurrently; calls on the same blob wait for its mutex, which admits waiters
     * first come, first served.
     */
    private val locks = ConcurrentHashMap<Pair<String, String>, Mutex>()

    fun initialize(userAgent: UserAgent, db: BlobDatabase) {
        this.userAgent = userAgent
        this.db = db
    }

    /** Sends the changes that are still only on the device (none before the platform has started). */
    fun flush() {
        if (!::userAgent.isInitialized) return
        // With no current profile, nothing is sent either.
        val guid = userAgent.currentProfileGuid ?: return
        // Pending rows are synced one after another in a single coroutine, each under its own
        // blob's lock.
        launch { db.pending(guid).forEach { record -> locked(guid, record.name) { sync(record) } } }
    }

    fun getPlayerBlobs(telemetry: String, guid: String, callback: Callback<List<String>>) {
        launch {
            val result = try {
                // Pending changes go out first so the server's list includes them. sync absorbs
                // network failures, so a deferred change does not stop the listing.
                db.pending(guid).forEach { record -> locked(guid, record.name) { sync(record) } }
                val remote = games.query(NgpProgressGetSlotIdsQuery(), guid, telemetry).dataOrThrow().ngpProgress_slots.map { it.slotClientId }
                // Read again after syncing, pending now holds only deletes that could not be sent;
                // a delete the server took has already removed its row.
                val deleted = db.pending(guid).filter { it.state == BlobRecord.DELETED }.map { it.name }.toSet()
                // Example: remote [b, c], local names [a, b] and an unsent delete of c give [a,
                // b].
                NetflixResult.withData((remote + db.names(guid)).distinct().filterNot { it in deleted }.sorted())
            } catch (e: ApolloNetworkException) {
                Log.w(TAG, "getPlayerBlobs offline: ${e.message}")
                // Offline, only the device's non-deleted names are returned; blobs that exist only
                // on the server are missing from this list.
                NetflixResult.withData(db.names(guid))
            } catch (e: Exception) {
                // Any other failure becomes -1, which fromErrorCode reports as ERROR_INTERNAL.
                NetflixResult.withError(-1, e.message)
            }
            // A success has no error, so code 0 reports OK; the count is null when there is no
            // data.
            store.onGetBlobsFinished(telemetry, ZenvaDexResult.fromErrorCode(result.error?.code ?: 0), result.data?.size)
            CloudSaveUtils.dispatchCallback { callback.onResult(result) }
        }
    }

    fun readPlayerBlob(telemetry: String, guid: String, blobName: String, callback: Callback<ReadPlayerBlobResult>) {
        launch {
            val result = locked(guid, blobName) {
                // The device's row is synced first, so an unsent write or delete goes to the
                // server before the read decides what to return.
                val local = db.get(guid, blobName)?.let { sync(it) }
                when {
                    // A conflict returns both copies instead of content; the blob reads normally
                    // only after resolveConflict.
                    local?.state == BlobRecord.CONFLICT -> NetflixResult.withData(ReadPlayerBlobResult(null, conflictOf(local)))
                    // A write that still could not be sent is served from the device's copy
                    // without asking the server.
                    local?.state == BlobRecord.LOCAL -> NetflixResult.withData(ReadPlayerBlobResult(BlobContainer(local.content), null))
                    else -> readRemote(guid, blobName, telemetry, local)
                }
            }
            // The snapshot id is read after the lock is released, so it shows what the read or
            // sync stored.
            store.onReadFinished(
                telemetry, blobName, ZenvaDexResult.fromErrorCode(result.error?.code ?: 0), db.get(guid, blobName)?.snapshotId,
                result.data?.blob?.blob?.size, result.data?.conflict != null, null,
            )
            CloudSaveUtils.dispatchCallback { callback.onResult(result) }
        }
    }

    fun writePlayerBlob(telemetry: String, guid: String, blobName: String, checksum: String?, callback: Callback<WritePlayerBlobResult>) {
        // The bytes come from store under the telemetry key on the caller's thread, before the
        // coroutine starts.
        val content = store.takeWrite(telemetry)
        launch {
            val result = locked(guid, blobName) {
                val previous = db.get(guid, blobName)
                // The new row keeps the previous snapshot id, which save sends with the content; a
                // first write sends null.
                val record = BlobRecord(guid, blobName, content, previous?.snapshotId, BlobRecord.LOCAL)
                // The row is stored as LOCAL before any network call, so a write whose sync is
                // deferred stays for a later flush or request.
                db.put(record)
                val synced = sync(record)
                // A conflict is returned in the result, not as an error; a deferred or failed sync
                // still returns success with no conflict.
                NetflixResult.withData(WritePlayerBlobResult(synced.takeIf { it.state == BlobRecord.CONFLICT }?.let(::conflictOf)))
            }
            val record = db.get(guid, blobName)
            store.onWriteFinished(
                telemetry, blobName, ZenvaDexResult.OK, record?.snapshotId, result.data?.conflict != null, record?.multiDevice,
            )
            CloudSaveUtils.dispatchCallback { callback.onResult(result) }
        }
    }

    fun deletePlayerBlob(telemetry: String, guid: String, blobName: String, callback: Callback<DeletePlayerBlobResult>) {
        launch {
            val result = locked(guid, blobName) {
                val previous = db.get(guid, blobName)
                // A delete is a DELETED row with no content that keeps the last snapshot id, which
                // the delete mutation sends.
                val record = BlobRecord(guid, blobName, null, previous?.snapshotId, BlobRecord.DELETED)
                db.put(record)
                val synced = sync(record)
                NetflixResult.withData(DeletePlayerBlobResult(synced.takeIf { it.state == BlobRecord.CONFLICT }?.let(::conflictOf)))
            }
            store.onDeleteFinished(telemetry, blobName, ZenvaDexResult.OK, null, result.data?.conflict != null, null)
            CloudSaveUtils.dispatchCallback { callback.onResult(result) }
        }
    }

    fun resolveConflict(telemetry: String, guid: String, blobName: String, resolution: ConflictResolution, callback: Callback<Unit>) {
        launch {
            val result: NetflixResult<Unit> = locked(guid, blobName) {
                val record = db.get(guid, blobName)
                // A missing row, or one in any other state, gives ERROR_NO_CONFLICT (-1006).
                if (record?.state != BlobRecord.CONFLICT) {
                    NetflixResult.withError(ZenvaDexResult.ERROR_NO_CONFLICT.code, "No conflict on \"$blobName\"")
                } else if (resolution == ConflictResolution.KEEP_REMOTE) {
                    // KEEP_REMOTE takes the server's copy and snapshot as SYNCED without a network
                    // call; if the conflict reply had no data, the content is null.
                    db.put(BlobRecord(guid, blobName, record.remoteContent, record.remoteSnapshotId, BlobRecord.SYNCED))
                    NetflixResult.withData(Unit)
                } else {
                    // The local change (a copy or a delete) replaces the server's copy that it conflicted with.
                    val state = if (record.content == null) BlobRecord.DELETED else BlobRecord.LOCAL
                    // The local change is rebased on the server's snapshot id: after a conflict at
                    // remote snapshot s2, the save goes out with s2 rather than the older id.
                    val local = BlobRecord(guid, blobName, record.content, record.remoteSnapshotId, state)
                    db.put(local)
                    val synced = sync(local)
                    // A second conflict is error -1, and the row stays CONFLICT with the newer
                    // server copy. A deferred sync counts as success, with the change still
                    // pending.
                    if (synced.state == BlobRecord.CONFLICT) NetflixResult.withError(-1, "\"$blobName\" changed on the server again")
                    else NetflixResult.withData(Unit)
                }
            }
            store.onResolveFinished(
                telemetry, blobName, ZenvaDexResult.fromErrorCode(result.error?.code ?: 0), resolution,
                db.get(guid, blobName)?.snapshotId, null, null,
            )
            CloudSaveUtils.dispatchCallback { callback.onResult(result) }
        }
    }

    /**
     * Kotlin's getOrPut on a ConcurrentMap uses putIfAbsent, so two callers racing on a new pair
     * still end up with the same mutex.
     */
    private suspend fun <T> locked(guid: String, name: String, block: suspend () -> T): T =
        locks.getOrPut(guid to name) { Mutex() }.withLock { block() }

    /**
     * Sends a change that is only on the device; returns the record as it stands after. A network
     * failure leaves it as it was, for a later request.
     */
    private suspend fun sync(record: BlobRecord): BlobRecord = try {
        // Only LOCAL and DELETED rows go to the server; SYNCED and CONFLICT rows come back
        // unchanged.
        when (record.state) {
            BlobRecord.LOCAL -> save(record)
            BlobRecord.DELETED -> delete(record)
            else -> record
        }
    } catch (e: ApolloNetworkException) {
        Log.w(TAG, "sync of ${record.name} deferred: ${e.message}")
        // The stored row is left as it is, so the change stays pending.
        record
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine stops instead of treating it as a failed sync.
        throw e
    } catch (e: Exception) {
        Log.w(TAG, "sync of ${record.name} failed: ${e.message}")
        // Any other failure, such as a validation error from save, also leaves the row pending for
        // the next flush or request on that profile.
        record
    }

    private suspend fun save(record: BlobRecord): BlobRecord {
        // Null content is sent as an empty array, and the checksum covers the same bytes that are
        // Base64-encoded.
        val content = record.content ?: ByteArray(0)
        val response = games.mutate(
            NgpProgressSaveSlotMutation(record.name, record.snapshotId, encode(content), CloudSaveUtils.checksum(content)),
            profileGuid = record.profileGuid,
        )
        val outcome = response.dataOrThrow().ngpProgress_saveSlot
        val success = outcome?.onNGPProgress_SaveSlotSuccess
        val conflict = outcome?.onNGPProgress_SlotConflictError
        val next = when {
            // Success stores the server's new snapshot id as SYNCED, so the next save is based on
            // it.
            success != null -> record.copy(snapshotId = success.slot.currentSnapshot.snapshotLite.id, state = BlobRecord.SYNCED)
            // A conflict keeps the local content and adds the server's copy (decoded when the
            // reply carries its data), its snapshot id and the multi-device flag.
            conflict != null -> record.copy(
                state = BlobRecord.CONFLICT,
                remoteContent = conflict.currentSnapshot?.snapshot?.directDownload?.base64Data?.let(::decode),
                remoteSnapshotId = conflict.currentSnapshot?.snapshot?.id,
                multiDevice = conflict.isMultiDevice,
            )
            else -> throw IllegalStateException(outcome?.onNGPProgress_ValidationError?.description ?: "Invalid save response")
        }
        // The row is written only for a success or a conflict; a response that throws leaves the
        // stored LOCAL row as it was.
        db.put(next)
        return next
    }

    private suspend fun delete(record: BlobRecord): BlobRecord {
        // The delete sends the last known snapshot id; a conflict reply means the server's copy
        // moved on from it.
        val response = games.mutate(NgpProgressDeleteSlotMutation(record.name, record.snapshotId), profileGuid = record.profileGuid)
        val outcome = response.dataOrThrow().ngpProgress_deleteSlot
        val conflict = outcome?.onNGPProgress_SlotConflictError
        return if (conflict != null) {
            record.copy(
                state = BlobRecord.CONFLICT,
                remoteContent = conflict.currentSnapshot?.snapshot?.directDownload?.base64Data?.let(::decode),
                remoteSnapshotId = conflict.currentSnapshot?.snapshot?.id,
                multiDevice = conflict.isMultiDevice,
            ).also { db.put(it) }
        } else {
            // Without a conflict the row is removed; the SYNCED copy with no content returned here
            // only serves the caller's state check.
            db.delete(record.profileGuid, record.name)
            record.copy(state = BlobRecord.SYNCED, content = null)
        }
    }

    /**
     * Reached when the device has no row, a SYNCED row, or a DELETED row whose delete was
     * deferred. The server's current copy then replaces the device's row as SYNCED.
     */
    private suspend fun readRemote(guid: String, name: String, telemetry: String, local: BlobRecord?): NetflixResult<ReadPlayerBlobResult> = try {
        val slot = games.query(NgpProgressReadSlotQuery(name), guid, telemetry).dataOrThrow().ngpProgressSlot?.onNGPProgressSlot
        if (slot == null) {
            // A slot the server does not have gives an empty result, not an error.
            NetflixResult.withData(ReadPlayerBlobResult(null, null))
        } else {
            val snapshot = slot.currentSnapshot.snapshot
            val content = decode(snapshot.directDownload.base64Data)
            db.put(BlobRecord(guid, name, content, snapshot.id, BlobRecord.SYNCED))
            // Only this path gives the container the snapshot's create timestamp as text; the
            // device-copy paths give none.
            NetflixResult.withData(ReadPlayerBlobResult(BlobContainer(content, snapshot.createTimestamp.toString()), null))
        }
    } catch (e: ApolloNetworkException) {
        // Offline: the device's copy, if it has one.
        local?.takeIf { it.state == BlobRecord.SYNCED }?.let { NetflixResult.withData(ReadPlayerBlobResult(BlobContainer(it.content), null)) }
            ?: NetflixResult.withError(-7, e.message)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Other failures give -1 and leave the device's row as it was.
        NetflixResult.withError(-1, e.message)
    }

    /**
     * The server's copy comes first and the device's second; a local delete shows as null content.
     */
    private fun conflictOf(record: BlobRecord) =
        Conflict(BlobContainer(record.remoteContent), BlobContainer(record.content))

    /**
     * java.util.Base64's basic encoder uses the standard alphabet with padding and no line breaks.
     * Input it cannot decode throws IllegalArgumentException, which the callers' generic catches
     * turn into a failure.
     */
    private fun encode(bytes: ByteArray) = Base64.getEncoder().encodeToString(bytes)

    private fun decode(text: String) = Base64.getDecoder().decode(text)

    private companion object {
        const val TAG = "nf_BlobRequestQueue"
    }
}
