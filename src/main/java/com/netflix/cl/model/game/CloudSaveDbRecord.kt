/*
 * Data that describes one cloud-save slot record: its snapshot, size, status, profile, request and
 * slot identifiers, serialized key by key through ExtCLUtils.
 */
package com.netflix.cl.model.game

import com.netflix.cl.model.Data
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging data.
 */
class CloudSaveDbRecord @JvmOverloads constructor(
    val lastSnapshotId: String? = null,
    val contentSize: Double? = null,
    val slotStatus: SlotStatus? = null,
    val profileGuid: String? = null,
    val requestUuid: String? = null,
    val slotId: String? = null
) : Data() {
    /**
     * contentSize is a Double. org.json rejects a NaN or infinite value, and ExtCLUtils rethrows
     * that as IllegalArgumentException.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "lastSnapshotId", lastSnapshotId)
        ExtCLUtils.addObjectToJson(json, "contentSize", contentSize)
        ExtCLUtils.addObjectToJson(json, "slotStatus", slotStatus)
        ExtCLUtils.addObjectToJson(json, "profileGuid", profileGuid)
        ExtCLUtils.addObjectToJson(json, "requestUuid", requestUuid)
        ExtCLUtils.addObjectToJson(json, "slotId", slotId)
    }
}
