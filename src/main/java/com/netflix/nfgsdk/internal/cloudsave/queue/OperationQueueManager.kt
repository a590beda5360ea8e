/*
 * Turns save, read, delete and conflict-resolution calls into entries stored in QueueDb, with each
 * caller's callback held in CallbackStore under the entry's requestId, and then runs them in order
 * for each (playerId, blobId) pair. Each call to enqueue launches a coroutine that first inserts
 * the entry under a global mutex and then calls processQueue. processQueue takes that item's own
 * mutex, removes the entry that queueDb.peek returns along with its callback, and hands the entry
 * to SyncManager based on the stored operation ordinal. start must run before any entry is
 * processed, because dispatch reads the lateinit metrics. listIds skips the queue entirely, and
 * clear empties both stores.
 */
package com.netflix.nfgsdk.internal.cloudsave.queue

import android.content.Context
import com.netflix.games.Callback
import com.netflix.games.internal.SessionInfo
import com.netflix.games.session.GamesSessionContext
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.db.ZenvaDexMetrics
import com.netflix.nfgsdk.internal.cloudsave.metrics.CompositeMetricsContext
import com.netflix.nfgsdk.internal.cloudsave.queue.db.CallbackStore
import com.netflix.nfgsdk.internal.cloudsave.queue.db.QueueDb
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestEntry
import com.netflix.nfgsdk.internal.cloudsave.sync.RequestFactory
import com.netflix.nfgsdk.internal.cloudsave.sync.SyncManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.CoroutineContext

/**
 * Manages the queue of cloud save operations. The state of the queue is kept
 * in the queueDb. It ensures operations get queued in order per item.
 */
internal class OperationQueueManager(
    metricsContext: CompositeMetricsContext,
    context: Context,
    syncContext: GamesSessionContext,
    override val coroutineContext: CoroutineContext
) : OperationQueue, CoroutineScope {
    private val syncManager = SyncManager(metricsContext, context, coroutineContext, syncContext)
    private val queueDb = QueueDb(context)
    private val callbackStore = CallbackStore()
    private val mutex = Mutex()
    /**
     * One mutex per (playerId, blobId), created the first time that pair is processed and never
     * removed, so different items can overlap while each single item is handled one entry at a
     * time.
     */
    private val itemLocks = mutableMapOf<Pair<String, String>, Mutex>()
    private val queueProcessor = QueueProcessor(this, coroutineContext)
    /**
     * Assigned only in start; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var userAgent: UserAgent
    lateinit var metrics: ZenvaDexMetrics

    fun resolveConflict(
        requestId: String,
        playerId: String,
        blobId: String,
        conflictResolution: ConflictResolution,
        callback: Callback<Unit>
    ) {
        // Any resolution other than KEEP_REMOTE is queued as a local resolution.
        val op = if (conflictResolution == ConflictResolution.KEEP_REMOTE) {
            OperationType.RESOLVE_CONFLICT_REMOTE
        } else {
            OperationType.RESOLVE_CONFLICT_LOCAL
        }
        enqueue(playerId, blobId, op, null, callback, requestId)
    }

    /**
     * The fields are set before the sync manager and the processor are initialised, so both see
     * the same userAgent and metrics.
     */
    fun start(userAgent: UserAgent, compositeMetrics: ZenvaDexMetrics) {
        this.userAgent = userAgent
        this.metrics = compositeMetrics
        syncManager.init(userAgent, compositeMetrics)
        queueProcessor.init(userAgent, queueDb, callbackStore)
    }

    fun save(
        requestId: String,
        playerId: String,
        blobId: String,
        blob: String,
        callback: Callback<WritePlayerBlobResult>,
    ) {
        enqueue(playerId, blobId, OperationType.SAVE, blob, callback, requestId)
    }

    fun read(
        requestId: String,
        playerId: String,
        blobId: String,
        callback: Callback<ReadPlayerBlobResult>
    ) {
        enqueue(playerId, blobId, OperationType.READ, null, callback, requestId)
    }

    fun delete(
        requestId: String,
        playerId: String,
        blobId: String,
        callback: Callback<DeletePlayerBlobResult>
    ) {
        enqueue(playerId, blobId, OperationType.DELETE, null, callback, requestId)
    }

    /**
     * Not queued, so the result is not ordered against saves or deletes still pending for this
     * player.
     */
    fun listIds(requestId: String, playerId: String, callback: Callback<List<String>>) {
        syncManager.listIds(playerId, requestId, metrics, callback)
    }

    /**
     * Coroutines already launched then find no entry and return, or find an entry without its
     * callback and drop it.
     */
    fun clear() {
        queueDb.clear()
        callbackStore.clear()
    }

    private fun enqueue(
        playerId: String, blobId: String, op: OperationType, blob: String?, callback: Any?, requestId: String
    ) {
        // Each call inserts exactly one entry and triggers exactly one processing pass. Because
        // inserts and processing take different locks, the pass may handle an earlier entry for
        // the same item rather than the one just inserted.
        launch {
            Log.d(TAG, "enqueueAndProceed $blobId $op, $requestId")
            queueOperation(playerId, blobId, op, blob, callback, requestId)
            processQueue(playerId, blobId)
        }
    }

    private suspend fun queueOperation(
        playerId: String, blobId: String, op: OperationType, blob: String?, callback: Any?, requestId: String
    ) {
        // The global lock keeps the database insert and the callback registration together, so a
        // processing pass never sees one without the other from a concurrent enqueue.
        mutex.withLock {
            // queue the request and keep its callback under the request's key
            val requestEntry = RequestEntry(
                playerId = playerId,
                blobId = blobId,
                requestId = requestId,
                sessionId = SessionInfo.sessionId(),
                operation = op.ordinal,
                data = blob
            )
            queueDb.insert(requestEntry)
            callbackStore.put(requestEntry.requestId, callback)
            val key = requestEntry.requestId
            val entryId = requestEntry.id
            val queueSize = queueDb.count()
            val callbackCount = callbackStore.size()
            Log.d(
                TAG,
                "queuing operation $playerId, $blobId, $op, $key,$entryId, reqDb.size: $queueSize callback.size: $callbackCount}"
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun processQueue(playerId: String, blobId: String) {
        // getOrPut runs outside the global mutex; the returned lock serialises only this pair.
        val lock = itemLocks.getOrPut(Pair(playerId, blobId)) { Mutex() }
        lock.withLock {
            val requestEntry = queueDb.peek(playerId, blobId)
            if (requestEntry == null) {
                Log.d(TAG, "no entry to dequeue. $playerId $blobId")
                return
            }
            val key = requestEntry.requestId
            val operation = requestEntry.operation
            val queueSize = queueDb.count()
            val callbackCount = callbackStore.size()
            Log.d(
                TAG,
                "got lock $playerId $blobId, $key, $operation, reqDb.size: $queueSize, callback.size: $callbackCount"
            )
            val callback = callbackStore.get(key)
            // In debug builds a missing callback is treated as a broken invariant and throws
            // before anything is removed. Otherwise processing continues and the entry is dropped
            // below.
            if (callback == null && Log.isDebugEnabled()) {
                val count = queueDb.count()
                val keys = callbackStore.keys()
                throw IllegalStateException("entry present but callback is null $key, $requestEntry, ${count}keys: $keys")
            }
            val slot = RequestFactory.createSlot(playerId, blobId, key, requestEntry.id, requestEntry.data)
            val remainingCallbacks = callbackStore.size()
            Log.d(TAG, "processing $playerId, $blobId, $key, callback.size: $remainingCallbacks")
            // The entry and its callback are removed before dispatch, so nothing is left in the
            // queue if the sync call later fails.
            queueDb.remove(playerId, blobId, key)
            callbackStore.remove(key)
            // An entry with no callback is discarded without calling SyncManager, and no further
            // entry is processed in this pass.
            if (callback == null) {
                Log.d(TAG, "no callback for $key, entry skipped")
                return
            }
            when (operation) {
                OperationType.SAVE.ordinal -> {
                    // tell the sync manager whether the next queued entry is another save
                    val nextEntry = queueDb.peek(playerId, blobId)
                    val nextIsSave = nextEntry != null && nextEntry.operation == OperationType.SAVE.ordinal
                    syncManager.save(slot, nextIsSave, metrics, callback as Callback<WritePlayerBlobResult>)
                }
                // A slot without an operationId gets a freshly generated one.
                OperationType.READ.ordinal -> syncManager.read(
                    playerId,
                    blobId,
                    slot.operationId ?: RequestFactory.newOperationId(),
                    metrics,
                    callback as Callback<ReadPlayerBlobResult>
                )
                OperationType.DELETE.ordinal ->
                    syncManager.delete(slot, metrics, callback as Callback<DeletePlayerBlobResult>)
                OperationType.RESOLVE_CONFLICT_LOCAL.ordinal -> syncManager.resolveConflict(
                    slot.operationId ?: RequestFactory.newOperationId(),
                    playerId,
                    blobId,
                    ConflictResolution.KEEP_LOCAL,
                    metrics,
                    callback as Callback<Unit>
                )
                OperationType.RESOLVE_CONFLICT_REMOTE.ordinal -> syncManager.resolveConflict(
                    slot.operationId ?: RequestFactory.newOperationId(),
                    playerId,
                    blobId,
                    ConflictResolution.KEEP_REMOTE,
                    metrics,
                    callback as Callback<Unit>
                )
                // listIds never enqueues, so a GET_IDS entry means the queue state is corrupt. An
                // ordinal that matches no branch is removed without any sync call.
                OperationType.GET_IDS.ordinal -> {
                    throw IllegalStateException("GetIds should not be in the queue $playerId, $blobId")
                }
            }
        }
    }

    companion object {
        private const val TAG = "nf_zenvadex_operationQueueManager"
    }
}
