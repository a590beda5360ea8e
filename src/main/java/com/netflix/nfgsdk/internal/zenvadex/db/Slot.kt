package com.netflix.nfgsdk.internal.zenvadex.db

/**
 * Cloud save slot stored in the local database.
 */
data class Slot(
    val profileGuid: String,
    val slotId: String,
    val content: String?,
    var state: Int,
    val lastSnapshotId: String?,
    val requestUuid: String?,
    var remoteTimestamp: String?
) {
    // True for a slot without content whose state is 1 or 3
    val needsSync: Boolean
        get() = this.content == null && (state == 1 || state == 3)
}
