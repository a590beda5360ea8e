/*
 * Stateless helpers for a slot-based save store that turn outcomes and exceptions into
 * OperationStatus values, build SlotResult responses and Slot rows, and log slot data and errors.
 * Each Slot row carries a numeric state: fetchSlotTuple reads state 2 (or, failing that, one of
 * StatusMapper.localStates()) as the local side and state 0 as the remote side, fromResponse
 * builds state 0 rows, copyForCaller builds state 2 rows and createSlot builds state 3 rows.
 * Timestamps are ISO-8601 strings, and the current clock time is used wherever one is missing.
 * toConflict expects a tuple with both sides filled, but fetchSlotTuple can return either side as
 * null.
 */
package alrenex

import android.content.Context
import android.database.sqlite.SQLiteFullException
import app.operation.OperationStatus
import app.slots.SlotResult
import zenvadex.SlotRepository2
import zenvadex.SlotTuple
import zenvadex.StatusMapper
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.storage.blobs.Base64BlobContainer
import com.netflix.games.storage.blobs.Conflict
import com.netflix.mediaclient.Log
import com.netflix.games.internal.Clock as ClockUtil
import com.netflix.mediaclient.util.NetworkUtils as ConnectivityUtil
import com.netflix.mediaclient.util.DateFormatUtil
import com.netflix.nfgsdk.internal.zenvadex.ZenvaDexException
import com.netflix.nfgsdk.internal.zenvadex.db.Slot
import java.time.Instant
import java.time.format.DateTimeParseException
import java.util.UUID
import java.util.concurrent.CompletionException
import java.util.zip.CRC32

object ZenvaDexHelper {

    private const val MAX_LOG_PREFIX_LENGTH = 10

    // ---- Status & error mapping ----

    fun resolveStatus(
        status: OperationStatus,
        caughtException: String?,
        callerGuid: String,
        currentProfileId: String?
    ): OperationStatus {
        // The profile check runs first, so a mismatch wins even when no exception text was caught;
        // for example, callerGuid "a" with a null current profile gives
        // ERROR_INTERRUPTED_BY_PROFILE_SWITCH.
        if (callerGuid != currentProfileId) return OperationStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH
        // The given status is kept only when the profiles match and exception text is present;
        // otherwise a null caughtException yields ERROR_UNKNOWN.
        if (caughtException == null) return OperationStatus.ERROR_UNKNOWN
        return status
    }

    /**
     * The response carries the status, slot id, message, request UUID and remote timestamp, and
     * passes null for the third and fourth constructor arguments.
     */
    fun buildResponse(
        slotId: String,
        requestUuid: String,
        status: OperationStatus,
        remoteTimestamp: String?,
        message: String?
    ): SlotResult = SlotResult(
        status,
        slotId,
        null,
        null,
        message,
        requestUuid,
        remoteTimestamp
    )

    fun isNetworkError(response: OperationStatus): Boolean =
        response == OperationStatus.ERROR_NETWORK

    /**
     * Branch order decides the result: only SQLiteFullException maps to ERROR_IO. A
     * CompletionException is matched by its own type without looking at its cause, and every other
     * throwable maps to ERROR_NETWORK.
     */
    fun toErrorStatus(exception: Throwable): OperationStatus = when {
        exception is SQLiteFullException -> OperationStatus.ERROR_IO
        exception is CompletionException || exception is NumberFormatException -> OperationStatus.ERROR_INTERNAL
        else -> OperationStatus.ERROR_NETWORK
    }

    /**
     * A null error or a null code gives "OK"; errorCodeString below gives "0" in the same cases.
     */
    fun errorToString(error: com.netflix.games.Error?): String =
        error?.code?.let { ErrorCodes.getErrorString(it) } ?: "OK"

    fun errorCodeString(error: com.netflix.games.Error?): String =
        error?.code?.toString() ?: "0"

    fun newRequestUuid(): String = UUID.randomUUID().toString()

    // ---- CRC32 ----

    fun crc32Checksum(base64Input: String): String {
        // The checksum covers the UTF-8 bytes of the Base64 text itself, not the decoded payload.
        // CRC32.value is unsigned, so the result is a decimal string between 0 and 4294967295.
        val crc = CRC32()
        crc.update(base64Input.toByteArray(Charsets.UTF_8))
        return crc.value.toString()
    }

    // ---- Base64 encode/decode ----

    fun encodeBase64(bytes: ByteArray?): String? {
        if (bytes == null) return null
        return java.util.Base64.getEncoder().encodeToString(bytes)
    }

    fun decodeBase64(base64String: String?): ByteArray? {
        if (base64String == null) return null
        // The basic JDK decoder throws IllegalArgumentException on text that is not valid Base64,
        // and callers are not shielded from it.
        return java.util.Base64.getDecoder().decode(base64String)
    }

    // ---- Slot copying ----

    private fun copySlot(slot: Slot): Slot = slot.copy(
        remoteTimestamp = normalizeTimestamp(slot.remoteTimestamp)
    )

    /**
     * State 0 is the same state that fetchSlotTuple reads as the remote copy. A response without a
     * timestamp is stamped with the current time.
     */
    fun fromResponse(callerGuid: String, response: SlotResult): Slot =
        Slot(
            profileGuid = callerGuid,
            slotId = response.slotId,
            content = response.content,
            state = 0,
            lastSnapshotId = response.lastSnapshotId,
            requestUuid = null,
            remoteTimestamp = response.remoteTimestamp
                ?: DateFormatUtil.convertMillisToIso8601(ClockUtil.currentTimeMillis())
        )

    suspend fun fetchSlotTuple(
        profileGuid: String,
        slotId: String,
        slots: SlotRepository2
    ): SlotTuple {
        // A state 2 row is preferred, and only when none exists does the lookup fall back to the
        // StatusMapper local states.
        val local = slots.getSlot(profileGuid, slotId, 2)
            ?: slots.getSlotsByStates(profileGuid, slotId, StatusMapper.localStates())
        val remote = slots.getSlot(profileGuid, slotId, 0)

        // Only the local side gets a normalized timestamp; the remote row is returned exactly as
        // stored.
        val localCopy = local?.let { copySlot(it) }

        return SlotTuple(remote = remote, local = localCopy)
    }

    /**
     * The row is rewritten as state 2 under the caller's profile, and both its snapshot id and
     * request UUID are dropped.
     */
    fun copyForCaller(callerGuid: String, localSlot: Slot): Slot =
        Slot(
            profileGuid = callerGuid,
            slotId = localSlot.slotId,
            content = localSlot.content,
            state = 2,
            lastSnapshotId = null,
            requestUuid = null,
            remoteTimestamp = localSlot.remoteTimestamp
                ?: DateFormatUtil.convertMillisToIso8601(ClockUtil.currentTimeMillis())
        )

    /**
     * The row is built with state 3 and tagged with the request UUID. For example, remoteTimestamp
     * 0 is converted to its ISO-8601 form, while a null value falls back to now.
     */
    fun createSlot(
        profileGuid: String,
        slotId: String,
        reqUuid: String,
        remoteTimestamp: Long? = null,
        content: String? = null,
        lastSnapshotId: String? = null
    ): Slot =
        Slot(
            profileGuid = profileGuid,
            slotId = slotId,
            content = content,
            state = 3,
            lastSnapshotId = lastSnapshotId,
            requestUuid = reqUuid,
            remoteTimestamp = remoteTimestamp?.let { DateFormatUtil.convertMillisToIso8601(it) }
                ?: DateFormatUtil.convertMillisToIso8601(ClockUtil.currentTimeMillis())
        )

    fun toConflict(slotTuple: SlotTuple): Conflict {
        // Both `!!` throw NullPointerException when a side is missing. The Conflict takes the
        // remote blob first and the local blob second.
        val local = slotTuple. local!!
        val remote = slotTuple.remote!!
        return Conflict(
            Base64BlobContainer(
                remote.remoteTimestamp, remote.content),
            Base64BlobContainer(local.remoteTimestamp, local.content))
    }

    suspend fun resetSlot(
        profileGuid: String?,
        slots: SlotRepository2
    ) {
        // The per-profile slot log needs a guid, but the summary is requested even when
        // profileGuid is null.
        if (profileGuid != null) slots.logSlots(profileGuid)
        slots.logZenvaDexSummary(profileGuid)
    }

    // ---- Logging ----

    fun logSlotTuples(
        tag: String,
        profileGuid: String,
        reqSlotId: String,
        slotName: String?,
        status: OperationStatus,
        slotTuple: SlotTuple
    ) {
        // Only the first 10 characters of each side's content are logged, and a missing side
        // prints as null.
        val localContent = slotTuple.local?.content?.take(MAX_LOG_PREFIX_LENGTH)
        Log.debug(tag,
            "slotTuple(local)  ${profileGuid}, ${reqSlotId}, $slotName, ${status.name}, " +
                "data: $localContent")
        Log.debug(tag,
            "slotTuple(remote) ${profileGuid}, ${reqSlotId}, $slotName, status: ${status.name}, " +
                "data: ${slotTuple.remote?.content?.take(MAX_LOG_PREFIX_LENGTH)}")
    }

    fun logError(message: String?, status: OperationStatus, current: String?, exception: Throwable) {
        Log.error("nf_zenvadex_exception", exception.toString())
        exception.printStackTrace()
        // The ZenvaDexException exists only to give Log.stackTraceOf a wrapped trace. Its message
        // falls back to the status name, and `current` is passed as the event's last argument.
        Logger.logEvent(
            ErrorOccurred(
                null,
                ErrorType.zenvaDex,
                ErrorDetails(
                    status.name,
                    status.code.toString(),
                    null,
                    Log.stackTraceOf(
                        ZenvaDexException(
                        message ?: status.name,
                        exception
                        )
                    ),
                    null
                ),
                current
            )
        )
    }

    // ---- Time ----

    // Keeps a parseable ISO-8601 value as is; epoch millis are converted, anything else is replaced by now.
    private fun normalizeTimestamp(raw: String?): String {
        if (raw == null) return DateFormatUtil.convertMillisToIso8601(ClockUtil.currentTimeMillis())
        // Instant.parse only validates the value; the parsed result is discarded and the original
        // string is returned. For example, "1700000000000" fails to parse, is read as epoch millis
        // and is converted, while "abc" becomes the current time.
        return try {
            Instant.parse(raw)
            raw
        } catch (e: DateTimeParseException) {
            raw.toLongOrNull()?.let { DateFormatUtil.convertMillisToIso8601(it) }
                ?: DateFormatUtil.convertMillisToIso8601(ClockUtil.currentTimeMillis())
        }
    }

    /**
     * Returns true whenever NetworkUtils reports no connection for the given context.
     */
    fun isOffline(context: Context): Boolean =
        !ConnectivityUtil.isConnected(context)
}
