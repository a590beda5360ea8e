package com.netflix.nfgsdk.internal.zenvadex.queue.db

import androidx.room.ColumnInfo

/**
 * sequentialId is mutable so putRequest can assign it after construction; rows are identified by
 * profile, slot and request uuid.
 */
data class RequestEntry(
        /** Set to one more than the largest stored sequential id when the entry is queued. */
        var sequentialId: Long = 0,
        @field:ColumnInfo(name = "profile_guid") val profileGuid: String,
        @field:ColumnInfo(name = "slot_id") val slotId: String,
        val base64Content: String?,
        val localSystemTimeMs: Long,
        @field:ColumnInfo(name = "request_uuid") val requestUuid: String,
        val type: Int,
)
