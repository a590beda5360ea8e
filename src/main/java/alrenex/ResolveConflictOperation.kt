/*
 * Settles a slot conflict for the caller using the chosen resolution: it either drops the local
 * state for the remote copy or saves the local copy again and pushes it. resolveConflict drives
 * the flow through fetchSlot, storeSlot and then an upload, a delete or an offline store.
 * completeResolution and unloadOperation build the returned result.
 */
package alrenex

import android.content.Context
import zenvadex.OperationResult
import zenvadex.OperationStatus
import zenvadex.ResolveConflictResult
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.zenvadex.db.Slot
import remote.CloudSaveClient
import remote.reportResolution
import slotdb.SlotMetadata
import zenvadex.SlotRepository2
import slotdb.SlotState

class ResolveConflictOperation(callerGuid: String, reqSlotId: String, userAgent: UserAgent, val context: Context,
                               databaseManager: SlotRepository2, val resolution: ConflictResolution, val zenvaDexClient: CloudSaveClient, val requestUuid:String
) : ZenvaDexOperation(callerGuid, reqSlotId, userAgent, databaseManager) {

    companion object {
        private const val TAG = "nf_zenvadex_OperationResolveConflict"
    }

    /**
     * Maps the status through resolveStatus against the caller and the current profile, reports
     * that mapped name together with the resolution, and returns it.
     */
    override fun unloadOperation(
        operationGuid: String?,
        operationSlotId: String?,
        lastSnapshotId: String?,
        description: String?,
        status: OperationStatus,
        metadata: SlotMetadata?
    ): OperationResult {
        val cpg = userAgent.currentProfileGuid
        val profileStatus = ZenvaDexHelper.resolveStatus(status, operationGuid, callerGuid, cpg)
        zenvaDexClient.reportResolution(resolution, operationGuid, operationSlotId, profileStatus.name)
        return ResolveConflictResult(profileStatus, lastSnapshotId)
    }

    suspend fun completeResolution(lastSnapshotId: String?): ResolveConflictResult {
        // The OK result is built first, and the caller's slot is reset with resetSlot after that.
        val result = createResult(OperationStatus.OK, slotId, lastSnapshotId) as ResolveConflictResult
        ZenvaDexHelper.resetSlot(callerGuid, databaseManager)
        return result
    }

    suspend fun resolveConflict(): OperationResult {

        // Keep-remote clears the local slot, then reads the slot with state 0 only to get its last
        // snapshot id.
        if (ConflictResolution.KEEP_REMOTE == resolution) {
            databaseManager.clearSlot(callerGuid, slotId)

            val slot = databaseManager.findSlot(callerGuid, slotId, 0)
            return completeResolution(slot?.lastSnapshotId)
        }
        val failedSlot: Slot? = fetchSlot()
        // No conflicting local slot was found, so the call completes as OK with no snapshot id.
        if (failedSlot == null) {
            return completeResolution(null)
        }
        // When offline, the slot is stored with the flag set to true and OK is returned without
        // any upload.
        if (ZenvaDexHelper.isOffline(context)) {
            storeSlot(failedSlot, true)
            return completeResolution(failedSlot.lastSnapshotId)
        }
        storeSlot(failedSlot, false)
        if (!failedSlot.isPendingDelete()) {
            val uploadResult = uploadSlot(TAG, failedSlot, zenvaDexClient)
            ZenvaDexHelper.resetSlot(callerGuid, databaseManager)
            return uploadResult as ResolveConflictResult
        }
        Log.debug(TAG, "doing pending delete for local resolve case $callerGuid, $slotId, $requestUuid")
        // A pending delete goes to DeleteOperation, which reuses the slot's request uuid or
        // creates a new one.
        val deleteOperation = DeleteOperation(
            callerGuid,
            slotId,
            userAgent,
            context,
            databaseManager,
            zenvaDexClient,
            failedSlot.requestUuid ?: ZenvaDexHelper.newRequestUuid()
        )
        val deleteResult = deleteOperation.deleteSlot(TAG, failedSlot)
        Log.debug(TAG, "previousUpload result $callerGuid, $slotId, $requestUuid, ${deleteResult.status}")
        return createResult(deleteResult.status, slotId, null, null, deleteResult.detail)
    }
    /**
     * Looks first for a slot with state 2, then for one in any pending state. Either hit is
     * rebuilt as a new Slot with state 3 and this operation's requestUuid, and only its content is
     * kept.
     */
    suspend fun fetchSlot(): Slot? {
        var failedSlot: Slot?
        failedSlot = databaseManager.findSlot(callerGuid, slotId, 2)

        if(failedSlot != null) {
            return Slot(callerGuid,slotId,failedSlot.content,3,null, requestUuid, null)
        }
        failedSlot = databaseManager.findSlotInStates(callerGuid, slotId, SlotState.pendingStates())
        if (failedSlot != null) {
            return Slot(callerGuid,slotId,failedSlot.content,3,null, requestUuid, null)
        } else {
            return null;
        }

    }
}
