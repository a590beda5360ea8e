/*
 * Deletes a cloud-save slot for one profile and game, and reports the outcome both as a returned
 * GamesResponse and through SyncListener callbacks. delete() reads the remote etag and builds a
 * slot. deleteSlot() saves that slot locally, marking it as waiting for upload when offline. When
 * online, handleOnlineDeleteRequest() sends a SlotRequest, and applyResponse() turns the server
 * status into repository updates. Every result passes through sendResponse(), which calls the
 * listener unless quiet is set. Exceptions are mapped to a SyncStatus, and every failure except a
 * disk-access error is reported to callers as OK.
 */
package com.netflix.nfgsdk.internal.cloudsave.operation

import com.netflix.games.GamesResponse
import com.netflix.games.NetflixResult
import com.netflix.games.network.ConnectivityChecker
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.SyncStatus
import com.netflix.nfgsdk.internal.cloudsave.listener.SyncListener
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotChange
import com.netflix.nfgsdk.internal.cloudsave.db.SlotLocation
import com.netflix.nfgsdk.internal.cloudsave.db.SlotRepository
import com.netflix.nfgsdk.internal.cloudsave.remote.SlotRequest
import com.netflix.nfgsdk.internal.cloudsave.remote.SlotResponse

/**
 * requestId is echoed in every listener callback and log line. quiet only suppresses
 * listener.onResult and not listener.onError, so error callbacks still fire when it is true.
 */
internal class SlotSync(
    private val profileId: String,
    private val gameId: String,
    private val userAgent: UserAgent,
    private val repository: SlotRepository,
    private val listener: SyncListener,
    private val requestId: String,
    private val quiet: Boolean = false,
    private val connectivity: ConnectivityChecker
) {

    suspend fun delete(): GamesResponse<DeletePlayerBlobResult> {
        val logTag = "nf_zenvadex_OperationDeleteSlot"
        Log.write(logTag, "${profileId}, ${gameId}, ${requestId}")
        SlotOperations.notifyObservers(profileId, repository)
        val etag = repository.getEtag(profileId, gameId, SlotLocation.REMOTE.ordinal)
        // The slot carries the etag stored for the REMOTE location and has no name or
        // last-modified time; this same object is saved, sent and re-saved on failure.
        val slot = SlotOperations.slotOf(
            profileId = profileId,
            gameId = gameId,
            requestId = requestId,
            slotName = null,
            lmt = null,
            etag = etag
        )
        return try {
            deleteSlot(slot)
        } catch (t: Exception) {
            // The exception is first classified, then reported through onError with the request
            // id, before the fallback result is built.
            val status = SlotOperations.errorOf(t)
            listener.onError(status, t, requestId)
            when (status) {
                // For NETWORK and INTERNAL failures the slot is saved again with the
                // waiting-for-upload mark. Other failures leave the repository untouched.
                SyncStatus.NETWORK,
                SyncStatus.INTERNAL -> notifyRemote(slot, true)
                else -> Unit
            }
            when (status) {
                // Only DISK_ACCESS reaches the caller as an error. For example, a NETWORK
                // exception produces onError(NETWORK), then onResult(OK) unless quiet, and a data
                // result with a null blob.
                SyncStatus.DISK_ACCESS -> sendResponse(status = status)
                else -> sendResponse(status = SyncStatus.OK)
            }
        }
    }

    /**
     * Stores the slot, marked as waiting for upload when offline, and sends the
     * remote delete request when online
     */
    private suspend fun deleteSlot(slot: Slot): GamesResponse<DeletePlayerBlobResult> {
        val online = connectivity.isOnline()
        // The slot is stored before any request is sent, so a delete made offline is kept locally
        // with the waiting-for-upload mark.
        notifyRemote(slot, !online)
        // do not post any remote status when offline
        val response =
            when (connectivity.isOnline()) {
                false -> sendResponse(
                    status = SyncStatus.OK
                )
                else -> handleOnlineDeleteRequest(
                    logTag = "nf_zenvadex_OperationDeleteSlot",
                    slot = slot
                )
            }
        // Observers are notified after the response has been built, so they see any repository
        // changes made by applyResponse.
        SlotOperations.notifyObservers(profileId, repository)
        return response
    }

    /**
     * Signals the server that the slot needs to be deleted, and the metadata of that slot
     */
    suspend fun handleOnlineDeleteRequest(
        logTag: String,
        slot: Slot
    ): GamesResponse<DeletePlayerBlobResult> {
        // The etag is read again here rather than taken from the slot, so the value sent is
        // whatever the repository holds after notifyRemote.
        val etag = repository.getEtag(profileId, gameId, SlotLocation.REMOTE.ordinal)
        Log.write(
            logTag, "handleOnlineDeleteRequest ${profileId}, " +
                "${slot.key}, ${requestId}, ${etag}"
        )
        val response = SlotRequest(
            profileId = profileId,
            etag = etag,
            slotName = slot.name!!,
            userAgent = userAgent,
            metadata = slot.metadata
        ).send()
        return applyResponse(slot, response)
    }

    private suspend fun notifyRemote(slot: Slot, waitingUpload: Boolean) {
        // The repository location is set to REMOTE on every call, whether or not the slot is then
        // marked as waiting for upload.
        repository.setLocation(profileId, gameId, SlotLocation.REMOTE.ordinal)
        // when offline or after a remote error, mark the slot as waiting for upload
        if (waitingUpload) {
            slot.markLocation(SlotLocation.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal)
        }
        repository.saveSlot(slot)
        SlotOperations.notifyObservers(profileId, repository)
    }

    // handles the server response to the delete request
    private suspend fun applyResponse(
        slot: Slot,
        response: SlotResponse
    ): GamesResponse<DeletePlayerBlobResult> {
        // whether the slot is still stored locally
        val hasSlot = repository.fetchSlot(profileId, response.slotName, response.message) != null
        val status = response.status

        // Final statuses return at once, before any repository change, carrying the server etag.
        when {
            // final statuses are sent back as they are
            SlotOperations.isFinal(status) -> return sendResponse(
                status = status,
                etag = response.etag
            )
        }
        when (status) {
            // A missing blob name counts as a successful delete: putSlot runs and OK is returned
            // with the server's error message.
            SyncStatus.OK,
            SyncStatus.BLOB_NAME_NOT_FOUND -> {
                repository.putSlot(profileId, gameId)
                return sendResponse(SyncStatus.OK, response.etag, message = response.errorMessage)
            }

            // SLOT_CONFLICT is the only branch that does not return, so control moves on to the
            // code after this block.
            SyncStatus.SLOT_CONFLICT -> {
                // store the slot built from the conflicting response
                val newSlot = SlotOperations.buildSlot(profileId, response)
                repository.updateSlot(newSlot)
            }
            SyncStatus.BLOB_NAME_INVALID -> {
                if (hasSlot) {
                    repository.putSlotMessage(profileId, gameId, response.message)
                }
                repository.putSlotLocation(profileId, gameId, SlotLocation.REMOTE.ordinal)
                return sendResponse(status, response.etag, detail = response.detail)
            }

            SyncStatus.INTERNAL -> {
                if (hasSlot) {
                    repository.putSlotMessage(profileId, gameId, response.message)
                }
                return sendResponse(status, response.etag)
            }

            // A network status from the server is handled like an offline delete: the slot is
            // re-marked for upload and OK is reported.
            SyncStatus.NETWORK -> {
                // keep the slot waiting for upload and report OK
                notifyRemote(slot, true)
                return sendResponse(SyncStatus.OK, gameId)
            }

            else -> {
                if (hasSlot) {
                    repository.putSlotMessage(profileId, gameId, response.message)
                }
                return sendResponse(status, response.etag)
            }
        }
        when {
            // A conflict with no local slot is reported as NETWORK.
            !hasSlot -> return sendResponse(SyncStatus.NETWORK, response.etag)
        }
        // status here is always SLOT_CONFLICT
        repository.putSlotMessage(profileId, gameId, response.message)
        val newSlot = SlotOperations.slotFor(profileId, slot)
        repository.updateSlot(newSlot)
        // The blob rebuilt from the repository is returned together with the conflict status, so
        // the caller receives the current slot data.
        val blob = SlotOperations.build(profileId, gameId, repository)
        return sendResponse(
            status = status,
            etag = response.etag,
            slot = blob,
            changed = response.changed,
            message = blob.slot?.description
        )
    }

    private fun sendResponse(
        status: SyncStatus,
        etag: String? = null,
        slot: SlotChange? = null,
        changed: Boolean? = null,
        detail: String? = null,
        message: String? = null
    ): GamesResponse<DeletePlayerBlobResult> {
        when {
            !quiet -> listener.onResult(requestId, gameId, status, changed, message, etag)
        }
        Log.write(
            "nf_zenvadex_OperationDeleteSlot",
            "sendResponse: ${profileId}, ${gameId}, ${requestId}, ${status.name}"
        )
        // Only OK and SLOT_CONFLICT yield data, and the blob is null when no slot change is
        // passed. Every other status becomes an error built from its errorCode; detail is non-null
        // only on the BLOB_NAME_INVALID path.
        val result = when (status) {
            SyncStatus.OK,
            SyncStatus.SLOT_CONFLICT -> when (slot) {
                null -> NetflixResult.withData(DeletePlayerBlobResult(null))
                else -> {
                    val blob = SlotOperations.blobOf(slot)
                    NetflixResult.withData(DeletePlayerBlobResult(blob))
                }
            }

            else -> NetflixResult.withError(status.errorCode, detail)
        }
        // The etag travels on the response whether the result is data or an error.
        return GamesResponse(result, etag)
    }

    companion object
}
