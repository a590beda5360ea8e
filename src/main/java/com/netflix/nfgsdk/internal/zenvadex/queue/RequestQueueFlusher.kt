/*
 * Re-dispatches stored pending requests that have no callback registered in the callback store,
 * once the current profile is active. start wires in the user agent, request DAO and callback
 * store, registers a profile listener and runs a first flush. Each flush compares the stored
 * request count with the callback count and, only when there are more stored requests, registers a
 * logging callback for each unmatched request and launches a slot sync for it. Callbacks only log
 * the result's error.
 */
package com.netflix.nfgsdk.internal.zenvadex.queue

import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.zenvadex.queue.db.PendingRequest
import com.netflix.nfgsdk.internal.zenvadex.queue.db.PendingRequestDao
import com.netflix.nfgsdk.internal.zenvadex.queue.db.RequestCallbackStore
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Dispatches stored cloud save requests again when they have no registered callback.
 */
internal class RequestQueueFlusher(
    private val remote: RemoteSlotSync,
    override val coroutineContext: CoroutineContext
    ) : CoroutineScope {

    /**
     * All three properties are lateinit and are set only by start, so triggerFlush or flushQueue
     * before start throws UninitializedPropertyAccessException.
     */
    lateinit var userAgent: UserAgent
    lateinit var requestDao: PendingRequestDao
        private set
    lateinit var queue: RequestCallbackStore
        private set

    fun start(
        userAgent: UserAgent,
        requestDao: PendingRequestDao,
        queue: RequestCallbackStore
    ) {
        this.userAgent = userAgent
        this.requestDao = requestDao
        this.queue = queue

        // The listener is registered before the first flush and receives this flusher.
        val listener = ProfileListener(this)
        this.userAgent.addListener(listener)
        triggerFlush("onPlatformInit")
    }


    /**
     * Both a non-null profile GUID and an activated profile are required, otherwise the flush is
     * only logged and skipped; the flush runs in a coroutine of this flusher's context.
     */
    private fun triggerFlush(reason: String) {
        if (userAgent.currentProfileGuid != null && userAgent.isCurrentProfileActivated) {
            launch {
                flushQueue(this, reason)
            }
        } else {
            Log.d(TAG, "triggerFlush ${reason} - Skip, currentProfile not active")
        }
    }

    // Follow-up syncs are launched in the scope of the running flush.
    private suspend fun flushQueue(scope: CoroutineScope, reason: String) {
        val localRequestSize = requestDao.count()
        val pendingRequestSize = queue.count()

        Log.d(TAG, "triggerFlush reason: ${reason}, db.size:${localRequestSize}, callbacks.size:${pendingRequestSize}")

        // The full scan runs only when stored requests outnumber callbacks: with 3 stored and 1
        // callback all 3 are checked, while with 2 stored and 2 callbacks nothing is read or
        // synced.
        if (localRequestSize > pendingRequestSize) {
            val uploadDelta = requestDao.getAll()
            uploadDelta.forEach { data ->
                // Only requests without a registered callback are dispatched again.
                val pendingRequest = queue.find(data.requestId())
                if (pendingRequest == null) {
                    // The callback is registered before the sync is launched, so a later flush
                    // that finds this request id in the store skips it.
                    dispatchRequest(this, data)
                    scope.launch {
                        remote.syncSlot(data.saveSlotId(), data.playContextId())
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "nf_zenvadex_requestQueueFlush"

        /**
         * The stored integer type is matched against RequestType ordinals. Each known type adds a
         * callback keyed by the request id. Both conflict resolutions share one logger. Any other
         * value adds no callback, yet the caller still launches the sync.
         */
        private suspend fun dispatchRequest(flusher: RequestQueueFlusher, request: PendingRequest) {
            when (request.type()) {
                RequestType.SAVE.ordinal -> flusher.queue.addCallback(request.requestId(), { it ->
                    saveResult(request.saveSlotId(), request.playContextId(), request.requestId(), it)
                })
                RequestType.READ.ordinal -> flusher.queue.addCallback(request.requestId(), { it ->
                    readResult(request.saveSlotId(), request.playContextId(), request.requestId(), it)
                })
                RequestType.DELETE.ordinal -> flusher.queue.addCallback(request.requestId(), { it ->
                    deleteResult(request.saveSlotId(), request.playContextId(), request.requestId(), it)
                })
                RequestType.RESOLVE_CONFLICT_LOCAL.ordinal -> flusher.queue.addCallback(request.requestId(), { it ->
                    resolveConflictResult(request.saveSlotId(), request.playContextId(), request.requestId(), it)
                })
                RequestType.RESOLVE_CONFLICT_REMOTE.ordinal -> flusher.queue.addCallback(request.requestId(), { it ->
                    resolveConflictResult(request.saveSlotId(), request.playContextId(), request.requestId(), it)
                })
                // A stored GET_IDS request makes the whole flush fail with this exception,
                // stopping the remaining requests.
                RequestType.GET_IDS.ordinal -> throw IllegalStateException(
                    "GetIds should not be in the queue ${request.saveSlotId()}, " +
                            "${request.playContextId()}, ${request.requestId()}"
                )

                else -> {}
            }
        }

        /**
         * The four result handlers only log the error, slot, play context and request id; nothing
         * is written back to the DAO.
         */
        private fun saveResult(saveSlotId: String, playContextId: String, pendingRequestId: String, result: NetflixResult<*>) {
            Log.d(TAG, "pending saveSlot req result:${result.error}, $saveSlotId, $playContextId, $pendingRequestId")
        }

        private fun readResult(saveSlotId: String, playContextId: String, pendingRequestId: String, result: NetflixResult<*>) {
            Log.d(TAG, "pending readSlot req result:${result.error}, $saveSlotId, $playContextId, $pendingRequestId")
        }

        private fun deleteResult(saveSlotId: String, playContextId: String, pendingRequestId: String, result: NetflixResult<*>) {
            Log.d(TAG, "pending deleteSlot req result:${result.error}, $saveSlotId, $playContextId, $pendingRequestId")
        }

        private fun resolveConflictResult(saveSlotId: String, playContextId: String, pendingRequestId: String, result: NetflixResult<*>) {
            Log.d(TAG, "pending resolveConflict result:${result.error}, $saveSlotId, $playContextId, $pendingRequestId")
        }
    }
}
