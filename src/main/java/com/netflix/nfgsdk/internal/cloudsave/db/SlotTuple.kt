/*
 * Pairs the locally stored copy of a cloud-save slot with the server's copy, and either may be
 * null. Callers use it to pick the slot to expose, to check whether both sides are known or the
 * local side still waits on sync, and to log both sides with payloads cut to ten characters.
 * Equality and hashing use both slots together.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

import com.netflix.mediaclient.Log

class SlotTuple(val local: Slot?, val remote: Slot?) {
    companion object {
        @JvmStatic
        fun logTuple(slotTuple: SlotTuple) {
            slotTuple.log(tag = "nf_zenvadex_SlotTuple")
        }
    }

    // True when there is no slot at all, or the local slot holds no data
    fun isEmpty() = local == null && remote == null || local != null && local.data() == null

    /**
     * Slot and user ids come from the local slot when present, else from the remote one, so both
     * log lines show the same ids even when only one side exists.
     */
    fun log(tag: String) {
        val trimmedLocalData = local?.data()?.take(10)
        val trimmedRemoteData = remote?.data()?.take(10)
        val slotId = local?.slotId() ?: remote?.slotId()
        val userId = local?.userId() ?: remote?.userId()
        Log.d(tag, "slotTuple(local)  $slotId, $userId, ${local?.timestamp()}, snapshotId: ${local?.snapshotId()}, data: $trimmedLocalData")
        Log.d(tag, "slotTuple(remote) $slotId, $userId, ${remote?.timestamp()}, snapshotId: ${remote?.snapshotId()}, data: $trimmedRemoteData")
    }

    fun isComplete(): Boolean {
        return local != null && remote != null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SlotTuple) return false

        if (local != other.local) return false
        if (remote != other.remote) return false

        return true
    }

    override fun hashCode(): Int {
        var result = local?.hashCode() ?: 0
        result = 31 * result + (remote?.hashCode() ?: 0)
        return result
    }

    // Prefers the local slot unless it is flagged, otherwise falls back to the remote one
    fun current(): Slot? {
        if (local != null && !local.isDeleted()) return local
        return remote
    }

    fun isLocalWaitingOrConflict(): Boolean {
        if (local == null) return false
        // State is compared by SlotState ordinal, so reordering that enum changes which stored
        // values match here.
        return local.state() == SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal
                || local.state() == SlotState.CONFLICT.ordinal
    }

    override fun toString(): String {
        return "SlotTuple(local=$local, remote=$remote)"
    }
}
