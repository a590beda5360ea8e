/*
 * Resolves a save-slot conflict in the way the chosen ConflictResolution asks. KEEP_REMOTE makes
 * the stored remote entry the active state and reports its version. Any other choice copies the
 * conflicting or local slot data into a LOCAL_IN_FLIGHT slot, then either only persists it or also
 * uploads or deletes it remotely, depending on the SdkConfig. Every path ends in buildResult,
 * which settles the final status, reports the resolution through metrics() and turns it into a
 * NetflixResult.
 */
package com.netflix.nfgsdk.internal.zenvadex.operations

import com.netflix.games.NetflixResult
import com.netflix.games.config.SdkConfig
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.zenvadex.ZenvaDexStatus
import com.netflix.nfgsdk.internal.zenvadex.db.Slot
import com.netflix.nfgsdk.internal.zenvadex.db.SlotDao
import com.netflix.nfgsdk.internal.zenvadex.db.SlotRecord
import com.netflix.nfgsdk.internal.zenvadex.db.SlotState
import com.netflix.nfgsdk.internal.zenvadex.sync.SyncState

class ConflictResolveOperation(gameId: String, slotName: String, userId: String, userAgent: UserAgent, metricsDb: SlotDao, private val resolution: ConflictResolution, syncState: SyncState, metrics: SdkConfig) : ZenvaDexOperation<Unit>(gameId, slotName, userId, syncState, userAgent, metricsDb) {

    /**
     * gameId tags error reports in handleError, and the SdkConfig decides in resolveLocal whether
     * any remote sync happens.
     */
    private val gameId = gameId
    private val metrics = metrics

    /**
     * Persists the slot with the flag set and reports OK with that slot's version; nothing is sent
     * over the network here.
     */
    private suspend fun uploadLocal(slot: Slot): NetflixResult<Unit> {
        persistSlot(slot, true)
        return reportSuccess(slot.version())
    }

    suspend fun execute(): NetflixResult<Unit>{
        var logtag = "nf_zenvadex_OperationResolveConflict"
        Log.d(logtag, zenvaDexKey() + ", " + slotName() + ", " + userId() + ", data: " + resolution.name)

        return try {
            // Any exception from either branch goes to handleError instead of reaching the caller.
            val result = if (ConflictResolution.KEEP_REMOTE == resolution)
                resolveRemoteOnly()
            else
                resolveLocal()
            ZenvaDexUtils.notifySlotsChanged(zenvaDexKey(), metricsDb())
            result
        } catch (e: Exception) {
            handleError(e)
        }
    }

    // Reports the failure, then retries the resolution without clearing the local version.
    private suspend fun handleError(e: Exception): NetflixResult<Unit> {
        // The error code is derived from the exception itself, so different failures report
        // different codes.
        metrics().reportError(ZenvaDexUtils.errorCodeFor(e), e, gameId)
        if (resolution == ConflictResolution.KEEP_REMOTE) {
            return resolveRemoteOnly()
        }
        // When no conflict or local slot exists, the error path still ends as OK with a null
        // version.
        val localSlot = prepareLocalSlot(false)
        if (localSlot != null) {
            return uploadLocal(localSlot)
        }
        return reportSuccess(null)
    }

    private suspend fun resolveRemoteOnly(): NetflixResult<Unit>{
        // Switches the stored slot to REMOTE and then reads it back; if no REMOTE entry exists,
        // the version is null but the status is still OK.
        metricsDb().applyState(zenvaDexKey(), slotName(), SlotState.REMOTE.ordinal)
        val data = metricsDb().getSlot(zenvaDexKey(), slotName(), SlotState.REMOTE.ordinal)
        return reportSuccess(data?.version())
    }

    private suspend fun resolveLocal(): NetflixResult<Unit>{
        // Passing true gives the in-flight copy a null version; without any source slot, this
        // returns OK with no version.
        val data = prepareLocalSlot(true) ?: return reportSuccess(null)
        var logtag = "nf_zenvadex_OperationResolveConflict"

        // With the config disabled, resolution stays purely local.
        if (!metrics.isEnabled()) {
            return uploadLocal(data)
        }
        // The in-flight copy is saved before any upload, so it exists locally even if the upload
        // fails.
        persistSlot(data, false)
        if (!data.isDeleted()) {
            return uploadSlot(logtag, data)
        }

        Log.d(logtag, "doing pending delete for local resolve case " + zenvaDexKey() + ", " + slotName() + ", " + userId())
        // A deleted slot is synced with its own transaction id, or a new one when it has none.
        val uploadResult = SlotSyncOperation(zenvaDexKey(), slotName(), userAgent(), metricsDb(), metrics(),
            data.transactionId() ?: ZenvaDexUtils.newTransactionId(), true, metrics).sync(logtag, data)
        Log.d(logtag, "previousUpload result " + zenvaDexKey() + ", " + slotName() + ", " + userId() + ", " + uploadResult.result().error?.code)
        // A missing error code becomes 0 before fromCode maps it, and the request id is passed on
        // to the result.
        val status = ZenvaDexStatus.fromCode(uploadResult.result().error?.code ?: 0)
        return buildResult(status, slotName(), null, null, null, uploadResult.result().error?.message, uploadResult.requestId())
    }

    private suspend fun reportSuccess(version: String?): NetflixResult<Unit> {
        val result = buildResult(ZenvaDexStatus.OK, slotName(), version)
        ZenvaDexUtils.notifySlotsChanged(zenvaDexKey(), metricsDb())
        return result
    }

    // Builds an in-flight copy of the conflicting slot, or of a local one when there is no conflict entry.
    private suspend fun prepareLocalSlot(dropVersion: Boolean): Slot? {
        // A conflict entry wins over the local states, which are only searched when it is absent.
        var slot = metricsDb().getSlot(zenvaDexKey(), slotName(), SlotState.CONFLICT.ordinal)
        if (slot == null) {
            slot = metricsDb().getSlotInStates(zenvaDexKey(), slotName(), SlotState.localStates()) ?: return null
        }
        val version = slot.version()
        val newVersion = if (dropVersion) null else version
        return Slot(zenvaDexKey(), slotName(), slot.data(), SlotState.LOCAL_IN_FLIGHT.ordinal, newVersion, userId(), null)
    }

    companion object Factory{}

    override fun buildResult(code: ZenvaDexStatus, name: String?, version: String?, record: SlotRecord?, dataChanged: Boolean?, errorMessage: String?, requestId: String?): NetflixResult<Unit> {
        // The final status comes from the raw code combined with the slot name, the key and the
        // current profile guid, and that final status is what gets reported.
        val response = ZenvaDexUtils.resolveStatus(code, name, zenvaDexKey(), userAgent().currentProfileGuid)
        metrics().reportResolution(userId(), slotName(), response, resolution, dataChanged, version, requestId)

        // SLOT_CONFLICT counts as success here, for example a conflict response yields
        // withData(Unit), while any other non-OK status yields withError with its errorCode and
        // message.
        return when(response){
            ZenvaDexStatus.OK -> NetflixResult.withData<Unit>(Unit)
            ZenvaDexStatus.SLOT_CONFLICT -> NetflixResult.withData<Unit>(Unit)
            else -> NetflixResult.withError<Unit>(response.errorCode(), errorMessage)
        }
    }
}
