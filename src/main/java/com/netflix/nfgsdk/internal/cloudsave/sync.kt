/*
 * Uploads a save slot to the remote service and reconciles the local slot table with the server's
 * reply. save reads the latest known snapshot id, builds and runs a SlotRequest, and hands the
 * response to send. send matches the response against local rows, then updates, deletes or
 * reinserts rows by status before building the caller's result through the abstract createResult.
 * storeLocally is the offline path, and send also uses it for statuses it has no branch for; key
 * and ownerId scope every repository call.
 */
package com.netflix.nfgsdk.internal.cloudsave

import com.netflix.games.NetflixResult
import com.netflix.games.internal.TimeSource
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.ZenvaDexStatus
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotConflict
import com.netflix.nfgsdk.internal.cloudsave.db.SlotDao
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import com.netflix.nfgsdk.internal.cloudsave.metrics.CloudSaveMetrics
import com.netflix.nfgsdk.internal.cloudsave.remote.SlotRequest
import com.netflix.nfgsdk.internal.cloudsave.remote.SlotResponse

internal abstract class sync<T>(
    protected val tag: String,
    protected val key: String,
    protected val ownerId: String,
    protected val metricsRecorder: CloudSaveMetrics,
    protected val userAgent: UserAgent,
    protected val repository: SlotDao
) {
    /**
     * Subclasses turn a status and slot identifiers into their own NetflixResult type; conflict,
     * retryable and message default to null when a branch has none to give.
     */
    abstract fun createResult(
        status: ZenvaDexStatus,
        slotId: String?,
        snapshotId: String?,
        conflict: SlotConflict? = null,
        retryable: Boolean? = null,
        message: String? = null,
        details: String?
    ): NetflixResult<T>

    suspend fun save(tag: String, slot: Slot): NetflixResult<T> {
        // The latest snapshot id goes into the request so the server can tell which version this
        // upload builds on.
        val latestSnapshotId = SlotOperations.latestSnapshotId(key, ownerId, repository)
        // Only up to the first 10 characters of content are logged: a 4-character content is shown
        // whole, a 50-character one is cut to 10.
        Log.d(tag, "${slot.slotId}, ${slot.owner}, ${slot.description} LatestSnapshotId:${latestSnapshotId}, content: ${
            slot.content?.substring(0, minOf(slot.content!!.length, 10))
        }")
        // The content and description must be non-null; otherwise the !! throws before any request
        // is sent.
        val slotRequest = SlotRequest(
            ownerId,
            latestSnapshotId,
            slot.content!!,
            slot.description!!,
            userAgent,
            slot.slotId
        )
        return send(slot, slotRequest.execute())
    }

    /**
     * With withOffline the slot gets the current time and the waiting-upload state; without it,
     * the slot keeps the state and timestamp it already has.
     */
    suspend fun storeLocally(slot: Slot, withOffline: Boolean) {
        if (withOffline) {
            slot.timestamp = TimeSource.now()
            slot.state = SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal
        }
        // Existing rows for this key and owner are marked REMOTE before the insert, so the new
        // slot's own state is not overwritten by this update.
        repository.markState(key, ownerId, SlotState.REMOTE.ordinal)
        repository.insert(slot)
        // Trimming runs after the insert, so the new row is counted in the history.
        SlotOperations.trimHistory(key, repository)
    }

    private suspend fun send(slot: Slot, response: SlotResponse): NetflixResult<T> {
        // Look for a local row matching the server snapshot, then for a pending local row
        var found = repository.findBySnapshot(key, response.slotId, response.serverSnapshotId) != null
        if (!found) {
            found = repository.findByStates(key, response.slotId, SlotState.pendingOrdinals()) != null
        }

        // Only OK falls through to the save and result below; every other branch returns.
        when (response.status) {
            ZenvaDexStatus.OK -> {
                if (found) {
                    repository.markState(key, ownerId, SlotState.REMOTE.ordinal)
                }
            }
            ZenvaDexStatus.SLOT_CONFLICT -> {
                // The server's version is stored first, whether or not a local row matched.
                repository.save(SlotOperations.fromResponse(key, response))
                if (!found) {
                    // With no matching local row, the caller gets NETWORK rather than
                    // SLOT_CONFLICT.
                    return createResult(
                        ZenvaDexStatus.NETWORK,
                        response.slotId, response.snapshotId,
                        retryable = response.retryable,
                        details = response.details
                    )
                }
                // The row holding the server snapshot is replaced by the local slot stored as a
                // conflict, and resolveConflict then supplies the snapshot id for the result.
                repository.deleteBySnapshot(key, ownerId, response.serverSnapshotId)
                repository.save(SlotOperations.asConflict(key, slot))
                val conflict = SlotOperations.resolveConflict(key, ownerId, repository)
                return createResult(
                    response.status,
                    ownerId,
                    conflict.slot?.snapshotId,
                    conflict,
                    response.retryable,
                    details = response.details
                )
            }
            ZenvaDexStatus.BLOB_SIZE_LIMIT_EXCEEDED,
            ZenvaDexStatus.BLOB_LIMIT_EXCEEDED,
            ZenvaDexStatus.PLAYER_NOT_SELECTED,
            ZenvaDexStatus.BLOB_NAME_INVALID -> {
                // In-flight rows are dropped and the slot is reinserted in the waiting-upload
                // state.
                repository.deleteByState(key, ownerId, SlotState.LOCAL_IN_FLIGHT.ordinal)
                // Keep the slot locally so it is uploaded again later
                slot.state = SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal
                repository.insert(slot)
                return createResult(
                    response.status,
                    response.slotId, response.snapshotId,
                    null, null,
                    response.message, response.details
                )
            }
            ZenvaDexStatus.BLOB_NAME_NOT_FOUND -> {
                if (found) {
                    // The server-snapshot row is deleted only when it was found; REMOTE rows for
                    // the owner are deleted in every case.
                    repository.deleteBySnapshot(key, ownerId, response.serverSnapshotId)
                }
                repository.deleteByState(key, ownerId, SlotState.REMOTE.ordinal)
                return createResult(
                    response.status,
                    response.slotId, response.snapshotId,
                    null, null,
                    response.message, response.details
                )
            }
            else -> {
                metricsRecorder.recordFailure(response.status, null, tag)
                // Any other failure is treated as offline: store the slot for a later upload
                storeLocally(slot, true)
                // The caller gets OK with no snapshot id even though the upload failed, because
                // the slot is now queued locally.
                return createResult(ZenvaDexStatus.OK, ownerId, null, details = response.details)
            }
        }

        repository.save(SlotOperations.fromResponse(key, response))
        return createResult(
            ZenvaDexStatus.OK,
            response.slotId, response.snapshotId,
            details = response.details
        )
    }

    companion object {
        fun logSendResponse(
            tag: String,
            status: ZenvaDexStatus,
            ownerId: String,
            slotResponse: String?,
            snapshotId: String?
        ) {
            // Logs the owner, response, snapshot id and status name on one debug line under the
            // given tag.
            Log.d(
                tag,
                "sendResponse: $ownerId, $slotResponse, $snapshotId, ${status.name}, "
            )
        }
    }
}
