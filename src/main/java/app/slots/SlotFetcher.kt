/*
 * Reads one save slot by slotId through the GraphQL repository from userAgent and turns the reply
 * into a SlotResult. fetchSlot sends the query, mapResponse picks a result by the reply's
 * typename, and errorResult builds each failure from the same slotId and requestUuid.
 */
package app.slots

import app.media.ProgressSlotNotFoundErrorType
import app.media.ProgressSlotType
import app.media.ProgressValidationErrorType
import app.ngp.NgpProgressSlotResult
import app.ngp.ProgressReadSlotQuery
import app.ngp.ReadSlotData
import zenvadex.ZenvaDexClient
import zenvadex.DefaultZenvaDexClient
import alrenex.ZenvaDexHelper
import com.netflix.mediaclient.service.user.UserAgent
import status.OperationStatus

class SlotFetcher(
    val slotId: String,
    val userAgent: UserAgent,
    val requestUuid: String,
    val zenvaDexClient: ZenvaDexClient
) {
    suspend fun fetchSlot(): SlotResult {
        val query = ProgressReadSlotQuery(slotId)
        return try {
            val response = userAgent.getGraphQLRepository().query(query, requestUuid = requestUuid)
            // Null data or a missing readSlot gives null, which mapResponse reports as
            // ERROR_NETWORK; data of another type throws here and lands in the catch.
            val ngpResult = (response.c as ReadSlotData?)?.readSlot
            return mapResponse(ngpResult)
        } catch (exception: Exception) {
            // mapResponse also runs inside the try, so exceptions from the query and from the
            // mapping both end here as a logged error result and are never rethrown.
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
    fun mapResponse(response: NgpProgressSlotResult?): SlotResult {
        if (response == null) {
            return errorResult(OperationStatus.ERROR_NETWORK, null)
        }

        // Only the slot type yields OK; snapshot id, checksum and version are each null when any
        // link of the snapshot chain is missing.
        return when (response.typename) {
            ProgressSlotType.type.name -> {
                val slotResult = response.onNGPProgressSlot
                SlotResult(
                    responseStatus = OperationStatus.OK,
                    slotId = slotId,
                    snapshot = slotResult?.currentSnapshot?.snapshot?.id,
                    checksum = slotResult?.currentSnapshot?.snapshot?.content?.value,
                    message = null,
                    requestUuid = requestUuid,
                    version = slotResult?.currentSnapshot?.snapshot?.version?.toString()
                )
            }
            ProgressSlotNotFoundErrorType.type.name -> errorResult(OperationStatus.ERROR_UNKNOWN_SLOT_ID, null)
            // Only the validation case passes a server message, its description, on to the caller.
            ProgressValidationErrorType.type.name -> errorResult(OperationStatus.ERROR_VALIDATION, response.onNGPProgressValidationError?.description)
            else -> errorResult(OperationStatus.ERROR_NETWORK, null)
        }
    }

}
