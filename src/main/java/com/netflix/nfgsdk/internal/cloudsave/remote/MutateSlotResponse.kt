/*
 * Carries the outcome of one slot mutation: status, slot and request ids, plus snapshot, data,
 * timestamp and conflict details, which are null when absent.
 */
package com.netflix.nfgsdk.internal.cloudsave.remote

import com.netflix.nfgsdk.internal.cloudsave.ZenvaDexStatus

data class MutateSlotResponse constructor(
    val responseStatus: ZenvaDexStatus,
    val slotId: String,
    val currentSnapshotId: String?,
    val base64String: String?,
    val errorDescription: String?,
    val requestUuid: String,
    val remoteTimestamp: String?,
    val isMultiDeviceConflict: Boolean?,
    val traceId: String?
)
