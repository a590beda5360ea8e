/*
 * The stand-in server's cloud save: each player's slots, each with its current snapshot (an id, the
 * time it was made and its data). A save or delete names the snapshot it changes; when that is not
 * the slot's current one, the server answers with a conflict that carries the current snapshot.
 */
package com.netflix.nfgsdk.server

import org.json.JSONArray
import org.json.JSONObject

fun StandInServer.serveCloudSave() {
    handle("NgpProgressGetSlotIds") { call ->
        JSONObject().put("ngpProgress_slots", JSONArray(slots(call).map { (name, snapshot) ->
            JSONObject().put("slotClientId", name).put("currentSnapshot", JSONObject().put("id", snapshot.getString("id")))
        }))
    }
    handle("NgpProgressReadSlot") { call ->
        val name = call.variables.getString("slotName")
        val snapshot = slots(call)[name]
        JSONObject().put("ngpProgress_slot", snapshot?.let {
            JSONObject().put("__typename", "NGPProgress_Slot").put("slotClientId", name).put("currentSnapshot", snapshotJson(it))
        } ?: JSONObject.NULL)
    }
    handle("NgpProgressSaveSlot") { call ->
        val name = call.variables.getString("slotName")
        val current = slots(call)[name]
        val answer = if (current != null && current.getString("id") != call.variables.optString("snapShotId")) {
            conflict(current)
        } else {
            val snapshot = newSnapshot(call.variables.getString("base64Data"))
            slots(call)[name] = snapshot
            JSONObject().put("__typename", "NGPProgress_SaveSlotSuccess").put("slot", JSONObject().put("slotClientId", name)
                .put("currentSnapshot", JSONObject().put("__typename", "NGPProgress_Snapshot")
                    .put("id", snapshot.getString("id")).put("createTimestamp", snapshot.getLong("createTimestamp"))))
        }
        JSONObject().put("ngpProgress_saveSlot", answer)
    }
    handle("NgpProgressDeleteSlot") { call ->
        val name = call.variables.getString("slotName")
        val current = slots(call)[name]
        val answer = if (current != null && current.getString("id") != call.variables.optString("snapShotId")) {
            conflict(current)
        } else {
            slots(call).remove(name)
            JSONObject().put("__typename", "NGPProgress_DeleteSlotSuccess").put("slotClientId", name)
                .put("lastSnapshotId", current?.getString("id") ?: "")
        }
        JSONObject().put("ngpProgress_deleteSlot", answer)
    }
}

/** Stores a slot for [player] as another device would have saved it; returns its snapshot id. */
fun StandInServer.storeSlot(player: String, name: String, base64Data: String): String =
    newSnapshot(base64Data).also { slotsOf(player)[name] = it }.getString("id")

@Suppress("UNCHECKED_CAST")
private fun StandInServer.slotsOf(player: String): MutableMap<String, JSONObject> =
    table("slots").getOrPut(player) { java.util.concurrent.ConcurrentHashMap<String, JSONObject>() } as MutableMap<String, JSONObject>

private fun StandInServer.slots(call: GraphQlCall) = slotsOf(call.requireUser().optString("id", call.requireUser().toString()))

private val snapshotIds = java.util.concurrent.atomic.AtomicLong()

private fun newSnapshot(base64Data: String) = JSONObject().put("id", "snapshot-${snapshotIds.incrementAndGet()}")
    .put("createTimestamp", System.currentTimeMillis()).put("base64Data", base64Data)

private fun snapshotJson(snapshot: JSONObject) = JSONObject().put("__typename", "NGPProgress_Snapshot")
    .put("id", snapshot.getString("id")).put("createTimestamp", snapshot.getLong("createTimestamp"))
    .put("directDownload", JSONObject().put("base64Data", snapshot.getString("base64Data")))

private fun conflict(current: JSONObject) = JSONObject().put("__typename", "NGPProgress_SlotConflictError")
    .put("currentSnapshot", snapshotJson(current)).put("isMultiDevice", true)
