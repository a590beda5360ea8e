/*
 * Turns cloud-save slot operations into metrics sent through ClLogger. Each public start or end
 * method pins a fixed action type (read or write) and request type, then hands off to sendStart or
 * sendEnd, so a start and its matching end carry the same pair. summarize sends one snapshot of
 * all local slot rows, and logError sends an ErrorOccurred. Every metric carries both the caller's
 * profileGuid argument and the constructor's profile?.guid, which is null when no profile was
 * supplied.
 */
package com.netflix.nfgsdk.internal.cloudsave.d

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.SummarizeZenvaDexDB
import com.netflix.cl.model.event.discrete.game.mobile.ZenvaDexEventEnd
import com.netflix.cl.model.event.discrete.game.mobile.ZenvaDexEventStart
import com.netflix.cl.model.game.CloudSaveActionType
import com.netflix.cl.model.game.CloudSaveDbRecord
import com.netflix.cl.model.game.CloudSaveRequestType
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.SlotStatus
import com.netflix.games.cl.ClLogger
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.cloudsave.ZenvaDexStep
import com.netflix.nfgsdk.internal.cloudsave.a.ContentEncoder
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import com.netflix.nfgsdk.internal.i.ProfileInfo

/**
 * A null profile leaves the profile guid field null on every metric this class emits, while the
 * per-call profileGuid is still sent.
 */
class ZenvaDexReporterImpl(
    private val logger: ClLogger,
    private val profile: ProfileInfo?
) : ZenvaDexReporter {

    override fun readSlotIds(profileGuid: String) = sendStart(profileGuid, CloudSaveActionType.read, CloudSaveRequestType.getIds, null, null)
    /**
     * There is no content parameter, so the getIds end event never has payload sizes.
     */
    override fun endReadSlotIds(profileGuid: String, step: ZenvaDexStep, failureReason: String?) = sendEnd(profileGuid, CloudSaveActionType.read, CloudSaveRequestType.getIds, null, step, null, null, null, failureReason)

    override fun readSlot(profileGuid: String, slotId: String) = sendStart(profileGuid, CloudSaveActionType.read, CloudSaveRequestType.readId, slotId, null)
    /**
     * Content is passed as null, so save end events carry no sizes; the uploaded size appears only
     * on the saveSlotStart event.
     */
    override fun saveSlotEnd(profileGuid: String, slotId: String, step: ZenvaDexStep, saved: Boolean?, requestUuid: String?, failureReason: String?) =
        sendEnd(profileGuid, CloudSaveActionType.write, CloudSaveRequestType.saveSlot, slotId, step, null, saved, requestUuid, failureReason)
    /**
     * This is the one end event that passes content, so its sizes describe the bytes that were
     * read.
     */
    override fun readSlotEnd(profileGuid: String, slotId: String, step: ZenvaDexStep, content: ByteArray?, saved: Boolean?, requestUuid: String?, failureReason: String?) =
        sendEnd(profileGuid, CloudSaveActionType.read, CloudSaveRequestType.readId, slotId, step, content, saved, requestUuid, failureReason)
    override fun deleteSlotEnd(profileGuid: String, slotId: String, step: ZenvaDexStep, saved: Boolean?, requestUuid: String?, failureReason: String?) =
        sendEnd(profileGuid, CloudSaveActionType.write, CloudSaveRequestType.deleteSlot, slotId, step, null, saved, requestUuid, failureReason)

    /**
     * Passing the content lets sendStart fill in both payload sizes for the upload.
     */
    override fun saveSlotStart(profileGuid: String, slotId: String, content: ByteArray?) =
        sendStart(profileGuid, CloudSaveActionType.write, CloudSaveRequestType.saveSlot, slotId, content)
    /**
     * One SummarizeZenvaDexDB metric covers all slots; an empty list sends an empty array.
     */
    override fun summarize(slots: List<Slot>) {
        // The map keeps the order and count of the input slots, one CloudSaveDbRecord per Slot.
        val convertedArray = slots.map {
            // Slot.state is a plain Int holding a SlotState ordinal, so reordering the SlotState
            // enum silently changes how stored rows are classified here.
            val slotStatus = when (it.state) {
                // Both local states, and any ordinal not listed below, are reported as
                // SlotStatus.local.
                SlotState.LOCAL_IN_FLIGHT.ordinal, SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal -> SlotStatus.local
                SlotState.REMOTE.ordinal -> SlotStatus.remote
                SlotState.CONFLICT.ordinal -> SlotStatus.conflict
                else -> SlotStatus.local
            }
            CloudSaveDbRecord(
                it.lastSnapshotId,
                it.content?.length?.toDouble(),
                slotStatus,
                it.profileGuid,
                it.requestUuid,
                it.slotId
            )
        }.toTypedArray()
        logger.putMetric(
            SummarizeZenvaDexDB(
                convertedArray,
                profile?.guid,
                NetflixPlatformProvider.gameSdkType,
                null
            )
        )
    }

    /**
     * Deletion sends no content, so the start event has no payload sizes.
     */
    override fun deleteSlotStart(profileGuid: String, slotId: String) =
        sendStart(profileGuid, CloudSaveActionType.write, CloudSaveRequestType.deleteSlot, slotId, null)
    /**
     * Any resolution other than KEEP_LOCAL is reported as resolveSlotRemote.
     */
    override fun resolveConflictEnd(profileGuid: String, slotId: String, step: ZenvaDexStep, resolution: ConflictResolution,
                                    saved: Boolean?, requestUuid: String?, failureReason: String?) =
        sendEnd(
            profileGuid,
            CloudSaveActionType.write,
            if (resolution == ConflictResolution.KEEP_LOCAL) CloudSaveRequestType.resolveSlotLocal else CloudSaveRequestType.resolveSlotRemote,
            slotId,
            step,
            null,
            saved,
            requestUuid,
            failureReason
        )
    /**
     * This uses the same KEEP_LOCAL test as resolveConflictEnd, so a start and its end always
     * share a request type.
     */
    override fun resolveConflictStart(profileGuid: String, slotId: String, resolution: ConflictResolution) =
        sendStart(
            profileGuid,
            CloudSaveActionType.write,
            if (resolution == ConflictResolution.KEEP_LOCAL) CloudSaveRequestType.resolveSlotLocal else CloudSaveRequestType.resolveSlotRemote,
            slotId,
            null
        )

    /**
     * Error details carry both the step's name and its numeric code as a string. A stack trace
     * string is attached only when error is non-null.
     */
    override fun logError(failureStep: ZenvaDexStep, error: Throwable?, failureReason: String?) {
        logger.putMetric(
            ErrorOccurred(
                null,
                ErrorType.zenvaDex,
                failureReason,
                ErrorDetails(
                    failureStep.name,
                    failureStep.code().toString(),
                    null,
                    error?.let { Log.getStackTraceString(it) },
                    null
                ),
                profile?.guid,
                NetflixPlatformProvider.gameSdkType,
                null
            )
        )
    }

    /**
     * Log a ZenvaDexEventEnd through the ClLogger
     */
    private fun sendEnd(
        profileGuid: String?, action: CloudSaveActionType, type: CloudSaveRequestType, slotIdParam: String?,
        step: ZenvaDexStep, content: ByteArray?, saved: Boolean?, requestUuid: String?, failureReason: String?
    ) {
        // The payload size is the length of the encoded form of the content. The uncompressed size
        // is the raw byte count, so 100 bytes of content gives 100.0 here and the encoded length
        // in payloadSize. Both are null when content is null.
        val payloadSize = content?.let { ContentEncoder.encoder.encode(it).length.toDouble() }
        val uncompressedPayloadSize = content?.size?.toDouble()

        // The step is sent twice, as its name and as code() turned into a string, so dashboards
        // can match on either.
        logger.putMetric(
            ZenvaDexEventEnd(
                saved,
                requestUuid,
                type,
                payloadSize,
                null,
                action,
                uncompressedPayloadSize,
                slotIdParam,
                failureReason,
                null,
                1L,
                step.code().toString(),
                profileGuid,
                step.name,
                null,
                profile?.guid,
                NetflixPlatformProvider.gameSdkType,
                null
            )
        )
    }

    /**
     * Log a ZenvaDexEventStart through the ClLogger
     */
    private fun sendStart(
        profileGuid: String?, action: CloudSaveActionType, type: CloudSaveRequestType, slotIdParam: String?,
        content: ByteArray?
    ) {
        // This matches the size calculation in sendEnd, so start and end sizes for the same
        // content can be compared.
        val payloadSize = content?.let { ContentEncoder.encoder.encode(it).length.toDouble() }
        val uncompressedPayloadSize = content?.size?.toDouble()

        logger.putMetric(
            ZenvaDexEventStart(
                null,
                null,
                type,
                payloadSize,
                null,
                action,
                uncompressedPayloadSize,
                slotIdParam,
                profileGuid,
                profile?.guid,
                NetflixPlatformProvider.gameSdkType,
                null
            )
        )
    }

}
