/*
 * Saves a base64-encoded slot payload for one profile as a GraphQL mutation and turns the reply
 * into a SlotResult. fetchSlot sends slotId, slotType, the payload and a checksum of it, then
 * mapResponse picks a result by the reply's typename. Exceptions from the mutation or the mapping
 * are logged and returned as error results.
 */
package app.slots

import app.media.ProgressSaveSlotSuccessType
import app.media.ProgressSizeLimitExceededErrorType
import app.media.ProgressSlotConflictErrorType
import app.media.ProgressSlotLimitExceededErrorType
import app.media.ProgressSnapshotChecksumErrorType
import app.media.ProgressValidationErrorType
import app.ngp.ProgressSaveSlotMutation
import app.ngp.SaveSlotData
import app.ngp.SaveSlotProgress
import zenvadex.ZenvaDexClient
import zenvadex.DefaultZenvaDexClient
import alrenex.ZenvaDexHelper
import com.netflix.mediaclient.service.user.UserAgent
import status.OperationStatus

class SlotFetcherByProfile(
    val slotId: String,
    val slotType: String?,
    val base64String: String,
    val requestUuid: String,
    val userAgent: UserAgent,
    val profileGuid: String,
    val zenvaDexClient: ZenvaDexClient

) {
    suspend fun fetchSlot(): SlotResult {
        return try {
            // The fourth argument is ZenvaDexHelper.crc32Checksum of the exact string sent as the
            // payload, computed on each call.
            val mutation = ProgressSaveSlotMutation(slotId, slotType, base64String, ZenvaDexHelper.crc32Checksum(base64String))
            // profileGuid selects the profile the save is made for; requestUuid is sent with the
            // mutation and is also copied into every SlotResult this class builds.
            val response = userAgent.getGraphQLRepository().mutate(mutation, null, profileGuid, false, requestUuid)
            // Null data or a null saveSlot reaches mapResponse as null and becomes ERROR_NETWORK.
            val ngpResult = (response.c as SaveSlotData?)?.saveSlot
            return mapResponse(ngpResult)
        } catch (exception: Exception) {
            val errorStatus = ZenvaDexHelper.toErrorStatus(exception)
            ZenvaDexHelper.logError(exception.message, errorStatus, (zenvaDexClient as DefaultZenvaDexClient).logContext(), exception)
            errorResult(errorStatus, exception.message)
        }
    }

    fun errorResult(status: OperationStatus, message: String?): SlotResult =
        ZenvaDexHelper.buildResponse(
            slotID = slotId,
            requestUUID = requestUuid,
            errorCode = status,
            null,
            message = message
        )
    fun mapResponse(response: SaveSlotProgress?): SlotResult {
        if (response == null) {
            return errorResult(OperationStatus.ERROR_NETWORK, null)
        }

        return when (response.typename) {
            ProgressSaveSlotSuccessType.type.name -> {
                val slotResult = response.onNgpProgressSaveSlotSuccess
                // On success the checksum field holds the uploaded base64String, not a value from
                // the reply; snapshot id and version come from the saved slot item.
                SlotResult(
                    responseStatus = OperationStatus.OK,
                    slotId = slotId,
                    snapshot = slotResult?.slotItem?.currentSnapshotData?.snapshotLite?.id,
                    checksum = base64String,
                    message = null,
                    requestUuid = requestUuid,
                    version = slotResult?.slotItem?.currentSnapshotData?.snapshotLite?.version.toString()
                )
            }
            // A conflict does not go through errorResult: it returns SLOT_CONFLICT together with
            // the server's current snapshot id, content value and version, so the caller gets what
            // is stored now.
            ProgressSlotConflictErrorType.type.name -> SlotResult(
                responseStatus = OperationStatus.SLOT_CONFLICT,
                slotId = slotId,
                snapshot = response.onNgpProgressSlotConflictError?.currentSnapshot?.snapshot?.id,
                checksum =  response.onNgpProgressSlotConflictError?.currentSnapshot?.snapshot?.content?.value,
                message = null,
                requestUuid = requestUuid,
                version = response.onNgpProgressSlotConflictError?.currentSnapshot?.snapshot?.version?.toString()
            )
            // A checksum rejection maps to ERROR_INTERNAL; the checksum it refers to is the one
            // fetchSlot computes, not one the caller passes in.
            ProgressSnapshotChecksumErrorType.type.name -> errorResult(OperationStatus.ERROR_INTERNAL, null)
            ProgressSlotLimitExceededErrorType.type.name -> errorResult(OperationStatus.ERROR_SLOT_LIMIT_EXCEEDED, null)
            ProgressSizeLimitExceededErrorType.type.name -> errorResult(OperationStatus.ERROR_SIZE_LIMIT_EXCEEDED, null)
            ProgressValidationErrorType.type.name -> errorResult(OperationStatus.ERROR_VALIDATION, response.onNgpProgressValidationError?.description)
            else -> errorResult(OperationStatus.ERROR_NETWORK, null)
        }
    }

}
