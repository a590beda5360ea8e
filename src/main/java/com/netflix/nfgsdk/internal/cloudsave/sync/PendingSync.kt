package com.netflix.nfgsdk.internal.cloudsave.sync

import com.netflix.games.network.ConnectivityMonitor
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotDao
import com.netflix.nfgsdk.internal.cloudsave.db.SyncState
import com.netflix.nfgsdk.internal.cloudsave.reporting.ErrorReporter

/**
 * Encapsulates logic that scans ZenvaDex local database of slots for any left with
 * pending operation flags, and triggers uploading logic again.
 */
class PendingSync(
    private val userId: String,
    private val userAgent: UserAgent,
    private val slotDao: SlotDao,
    private val errorReporter: ErrorReporter,
    private val connectivity: ConnectivityMonitor
) {
    /**
     * Syncs one slot on the server, then purges any stored conflict. Failures are reported here
     * and never thrown, so the caller's loop goes on to the next slot.
     */
    suspend fun syncSlot(slot: Slot) {
        try {
            // When we go to sync the slot on the server, we use a default resolver of
            // "favor local".
            //
            // If we have the slot marked as pending 'delete', then we handle this by issuing
            // delete on server.
            if (slot.isPendingDelete) {
                Log.d(TAG, "handling pending delete case, ${slot.blobId}, ${slot.slotId}, ${slot.transactionId}")
                // Both branches reuse the slot's stored transaction id and generate a new one only
                // when it is null.
                val delete = DeleteSlotOperation(
                    userId,
                    slot.slotId,
                    userAgent,
                    slotDao,
                    errorReporter,
                    slot.transactionId ?: ZenvaDexUtils.generateTransactionId(),
                    connectivity = connectivity
                )
                delete.execute(TAG, slot)
            } else {
                // KEEP_LOCAL makes the local copy win over the server's.
                UploadSlotOperation(
                    slot.transactionId ?: ZenvaDexUtils.generateTransactionId(),
                    userId,
                    slot.slotId,
                    userAgent,
                    slotDao,
                    ConflictResolution.KEEP_LOCAL,
                    errorReporter,
                    connectivity
                ).execute()
            }

            // DB can be updated only after the server call succeeded.
            slotDao.withTransaction { txDao ->
                // if we have a conflict, it has to be purged
                if (slotDao.getSlot(userId, slot.slotId, SyncState.CONFLICT.ordinal) != null) {
                    // All rows for the slot are deleted before the upsert, leaving one row in
                    // LOCAL_OFFLINE_WAITING_UPLOAD that a later syncPending pass picks up again.
                    Log.d(TAG, "Need to purge conflict after background sync of slot ${slot.slotId}")
                    // Purge records
                    txDao.deleteSlots(userId, slot.slotId)

                    // now store the slot again, still waiting for upload
                    val updatedSlot = slot.copy(
                        status = SyncState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal
                    )
                    txDao.upsertSlot(updatedSlot)
                } else {
                    Log.d(TAG, "No conflicts in DB after background syncing slot ${slot.slotId}")
                }
            }
        } catch (exception: Exception) {
            // Any exception, including one from the server call, skips the conflict purge above.
            errorReporter.reportError(ZenvaDexUtils.errorCodeFor(exception), exception, slot.transactionId)
        }
    }

    suspend fun syncPending() {
        // Pending slots are left untouched until a later call while online.
        if (!connectivity.isOnline()) {
            Log.d(TAG, "can't sync while offline, skipping")
            return
        }
        // Get all ids for any record with 'LOCAL_OFFLINE' sync sates
        val pendingDurableIds = slotDao.getSlotIds(userId, SyncState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal)
        // Nothing to do, so leave early
        if (pendingDurableIds.isEmpty()) {
            return
        }

        // Otherwise, process each record
        pendingDurableIds.forEach {
            // Get full records for the ids
            val slot = slotDao.getSlot(userId, it, SyncState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal)
            // The lookup is filtered by state, so a slot that left LOCAL_OFFLINE_WAITING_UPLOAD
            // after the id query returns null and is skipped.
            slot?.let {
                Log.d(TAG, "Syncing slot ${slot.slotId}")
                // Now sync the slot with the server
                syncSlot(slot)
            }
        }
    }

    companion object {
        private const val TAG = "nf_zenvadex_syncPending"
    }
}
