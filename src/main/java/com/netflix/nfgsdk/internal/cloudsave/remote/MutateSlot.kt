/*
 * Sends one slot write to the server as a GraphQL mutation and turns the reply into a
 * MutateSlotResponse. The data goes with its hash, the slot id and the snapshot id the write is
 * based on. The payload's typename then chooses the outcome. Success yields the new snapshot id
 * and timestamp, and a conflict yields the server's current snapshot. Every other reply becomes an
 * error response that carries the request id and trace id.
 */
package com.netflix.nfgsdk.internal.cloudsave.remote

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.ZenvaDexStatus
import com.netflix.nfgsdk.internal.cloudsave.util.CloudSaveUtils
import com.netflix.nfgsdk.internal.graphql.data.MutateSlotMutation
import com.netflix.nfgsdk.internal.graphql.data.type.BlobLimitExceededError
import com.netflix.nfgsdk.internal.graphql.data.type.BlobNameInvalidError
import com.netflix.nfgsdk.internal.graphql.data.type.BlobSizeLimitExceededError
import com.netflix.nfgsdk.internal.graphql.data.type.SlotConflictError
import com.netflix.nfgsdk.internal.graphql.data.type.SlotInternalError
import com.netflix.nfgsdk.internal.graphql.data.type.SlotMutationSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.UnspecifiedSlotConflict
import com.netflix.nfgsdk.internal.graphql.impl.isPlayerNotSelected
import com.netflix.nfgsdk.internal.graphql.impl.traceId

class MutateSlot(
    private val slotId: String,
    private val snapshotId: String?,
    private val data: String,
    private val requestUuid: String,
    private val userAgent: UserAgent,
    private val profileId: String,
) {
    suspend fun mutate(): MutateSlotResponse {
        val hash = CloudSaveUtils.hash(data)
        val mutation = MutateSlotMutation(slotId, snapshotId, data, hash)
        val response = userAgent.graphQLRepository.mutate(mutation, null, profileId, false, requestUuid)
        // This check runs before the payload is read, so a player-not-selected reply wins over any
        // typename and returns with no snapshot or message.
        if (response.isPlayerNotSelected()) {
            return CloudSaveUtils.errorResponse(
                slotId, requestUuid, ZenvaDexStatus.PLAYER_NOT_SELECTED, null, null,
                response.traceId())
        }

        // If the data root or its payload is null, every branch is skipped and the NETWORK error
        // at the end is returned.
        val root = response.data as MutateSlotMutation.Data?
        val payload = root?.payload()
        val traceId = response.traceId()

        if (payload != null) {
            // The typename string picks the branch; a typename that matches none of these also
            // falls through to the NETWORK error below.
            when (payload.typename()) {
                SlotMutationSuccess.type().a() -> { // updated ok
                    val mutateRootUpsertSlot = payload.onSuccess()?.slot()?.snapshot()?.snapshotMetadata()
                    val snapshotId = mutateRootUpsertSlot?.id()

                    // The positional arguments are base64String, set to the data just sent, and
                    // errorDescription, set to null. If the success payload lacks metadata,
                    // currentSnapshotId is null and the timestamp becomes the text "null", because
                    // toString is called on a nullable value.
                    return MutateSlotResponse(
                        ZenvaDexStatus.OK,
                        slotId = slotId,
                        currentSnapshotId = snapshotId,
                        data,
                        null,
                        requestUuid,
                        payload.onSuccess()?.slot()
                            ?.snapshot()
                            ?.snapshotMetadata()
                            ?.timestamp()
                            .toString(),
                        null,
                        traceId
                    )
                }
                // Returns the server's current snapshot id, base64 blob and timestamp, and
                // isMultiDeviceConflict is null when the conflict detail is absent.
                SlotConflictError.type().a() -> {
                    val currentSnapshotId = payload.onConflict()?.slot()?.snapshotContent()?.id()
                    val remoteData = payload.onConflict()?.slot()?.snapshotContent()?.blob()?.base64String()
                    val remoteTimestamp = payload.onConflict()?.slot()?.snapshotContent()?.timestamp()?.toString()
                    val flag = payload.onConflict()?.isMultiDeviceConflict()

                    return MutateSlotResponse(
                        ZenvaDexStatus.SLOT_CONFLICT,
                        slotId = slotId,
                        currentSnapshotId = currentSnapshotId,
                        base64String = remoteData,
                        errorDescription = null,
                        requestUuid,
                        remoteTimestamp,
                        isMultiDeviceConflict = flag,
                        traceId
                    )
                }
                // Reports SLOT_CONFLICT with no remote snapshot, data, timestamp or multi-device
                // flag.
                UnspecifiedSlotConflict.type().a() -> {
                    return MutateSlotResponse(
                        ZenvaDexStatus.SLOT_CONFLICT,
                        slotId = slotId,
                        null,
                        null,
                        null,
                        requestUuid,
                        null,
                        null,
                        traceId
                    )
                }
                SlotInternalError.type().a() -> {
                    return CloudSaveUtils.errorResponse(
                        slotId, requestUuid, ZenvaDexStatus.INTERNAL, null, null,
                        traceId)
                }
                BlobLimitExceededError.type().a() -> {
                    return CloudSaveUtils.errorResponse(
                        slotId, requestUuid, ZenvaDexStatus.BLOB_LIMIT_EXCEEDED, null, null,
                        traceId)
                }
                BlobSizeLimitExceededError.type().a() -> {
                    return CloudSaveUtils.errorResponse(
                        slotId, requestUuid, ZenvaDexStatus.BLOB_SIZE_LIMIT_EXCEEDED, null, null,
                        traceId)
                }
                // Only this error passes a message from the server into the response.
                BlobNameInvalidError.type().a() -> {
                    return CloudSaveUtils.errorResponse(
                        slotId, requestUuid, ZenvaDexStatus.BLOB_NAME_INVALID, null,
                        payload.onBlobNameInvalid()?.message(),
                        traceId)
                }
            }
        }
        // The trace id is still passed here, so an unhandled or empty reply can be matched to its
        // server trace.
        return CloudSaveUtils.errorResponse(
            slotId, requestUuid, ZenvaDexStatus.NETWORK, null, null,
            traceId)
    }

}
