/*
 * Pairs each cloud-save call's start and end events by request id. A start records the clock in
 * started and logs the start event. The matching end removes that time, computes the elapsed
 * milliseconds and logs the end event with the result. Writes also park their blob in
 * pendingWrites at start, and the blob leaves the map through takeWrite or through the write's
 * end, whichever runs first. Both maps are concurrent, since start, end and take may come from
 * different threads.
 */
package com.netflix.nfgsdk.internal.cloudsave.telemetry

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.ZenvaDexEventEnd
import com.netflix.cl.model.event.discrete.game.mobile.ZenvaDexEventStart
import com.netflix.cl.model.game.CloudSaveActionType
import com.netflix.cl.model.game.CloudSaveRequestType
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.cloudsave.ZenvaDexResult
import java.util.concurrent.ConcurrentHashMap

/**
 * Logs the start and end of each cloud-save request, and keeps the content of each write between
 * the call and its turn in the queue.
 */
internal class CloudSaveTelemetry {
    /**
     * Maps request id to start time in epoch milliseconds; a second start with the same id
     * overwrites the first time.
     */
    private val started = ConcurrentHashMap<String, Long>()
    /**
     * ConcurrentHashMap rejects null values, which is why onWriteStarted stores only a non-null
     * blob.
     */
    private val pendingWrites = ConcurrentHashMap<String, ByteArray>()

    /** The content that the write of this request id carries; taken once. */
    fun takeWrite(requestId: String): ByteArray? = pendingWrites.remove(requestId)

    fun onGetBlobsStarted(requestId: String) = start(requestId, null, CloudSaveRequestType.getIds, CloudSaveActionType.read, null)

    fun onGetBlobsFinished(requestId: String, result: ZenvaDexResult, count: Int?) =
        end(requestId, null, CloudSaveRequestType.getIds, CloudSaveActionType.read, result, null, null)

    fun onReadStarted(requestId: String, name: String) = start(requestId, name, CloudSaveRequestType.readId, CloudSaveActionType.read, null)

    fun onReadFinished(requestId: String, name: String, result: ZenvaDexResult, snapshotId: String?, size: Int?, conflict: Boolean?, multiDevice: Boolean?) =
        end(requestId, name, CloudSaveRequestType.readId, CloudSaveActionType.read, result, snapshotId, multiDevice)

    fun onWriteStarted(requestId: String, name: String, blob: ByteArray?) {
        blob?.let { pendingWrites[requestId] = it }
        start(requestId, name, CloudSaveRequestType.saveSlot, CloudSaveActionType.write, blob?.size)
    }

    fun onWriteFinished(requestId: String, name: String, result: ZenvaDexResult, snapshotId: String?, conflict: Boolean?, multiDevice: Boolean?) {
        // Drops the blob if takeWrite never took it, so a finished write leaves nothing behind; a
        // later takeWrite for this id returns null.
        pendingWrites.remove(requestId)
        end(requestId, name, CloudSaveRequestType.saveSlot, CloudSaveActionType.write, result, snapshotId, multiDevice)
    }

    fun onDeleteStarted(requestId: String, name: String) = start(requestId, name, CloudSaveRequestType.deleteSlot, CloudSaveActionType.write, null)

    fun onDeleteFinished(requestId: String, name: String, result: ZenvaDexResult, snapshotId: String?, conflict: Boolean?, multiDevice: Boolean?) =
        end(requestId, name, CloudSaveRequestType.deleteSlot, CloudSaveActionType.write, result, snapshotId, multiDevice)

    fun onResolveStarted(requestId: String, name: String, resolution: ConflictResolution) =
        start(requestId, name, resolveType(resolution), CloudSaveActionType.write, null)

    fun onResolveFinished(requestId: String, name: String, result: ZenvaDexResult, resolution: ConflictResolution, snapshotId: String?, conflict: Boolean?, multiDevice: Boolean?) =
        end(requestId, name, resolveType(resolution), CloudSaveActionType.write, result, snapshotId, multiDevice)

    /**
     * KEEP_LOCAL maps to resolveSlotLocal and every other resolution maps to resolveSlotRemote;
     * start and end both call this, so a pair always carries the same type.
     */
    private fun resolveType(resolution: ConflictResolution) =
        if (resolution == ConflictResolution.KEEP_LOCAL) CloudSaveRequestType.resolveSlotLocal else CloudSaveRequestType.resolveSlotRemote

    private fun start(requestId: String, name: String?, type: CloudSaveRequestType, action: CloudSaveActionType, size: Int?) {
        started[requestId] = System.currentTimeMillis()
        // The size fills two slots as a Double, so a 2048-byte blob gives 2048.0 in both; callers
        // other than writes pass null.
        Logger.logEvent(
            ZenvaDexEventStart(
                null, null, type, size?.toDouble(), null, action, size?.toDouble(), name, requestId,
                NetflixPlatformProvider.gamePlaySessionId, NetflixPlatformProvider.gameSdkType, null,
            )
        )
    }

    private fun end(
        requestId: String, name: String?, type: CloudSaveRequestType, action: CloudSaveActionType,
        result: ZenvaDexResult, snapshotId: String?, multiDevice: Boolean?,
    ) {
        // With a start at 1000 and an end at 1250 the duration is 250; an end with no recorded
        // start, or a second end for the same id, logs 0.
        val duration = started.remove(requestId)?.let { System.currentTimeMillis() - it } ?: 0L
        // Success is true only for ZenvaDexResult.OK, and the result's code travels as a string
        // beside its name.
        Logger.logEvent(
            ZenvaDexEventEnd(
                multiDevice, snapshotId, type, null, null, action, null, name, null, result == ZenvaDexResult.OK,
                duration, result.code.toString(), result.name, requestId, null,
                NetflixPlatformProvider.gamePlaySessionId, NetflixPlatformProvider.gameSdkType, null,
            )
        )
    }
}
