/*
 * Holds one cloud-save slot row, keyed by profile, slot and state, with state stored as a
 * SlotState ordinal. isLocalPending is true only for local states that have null content.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

data class Slot(
    val profileGuid: String,

    val slotId: String,

    val content: String?,

    var state: Int,

    val lastSnapshotId: String?,

    val requestUuid: String?,

    var remoteTimestamp: String?
) {
    // ===================================================================
    // Checks

    val isLocalPending: Boolean
        get() = content == null && (state == SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal || state == SlotState.LOCAL_IN_FLIGHT.ordinal)

    // Last path segment of lastSnapshotId
    fun snapshotKey(): String? = lastSnapshotId?.substringAfterLast("/")
}
