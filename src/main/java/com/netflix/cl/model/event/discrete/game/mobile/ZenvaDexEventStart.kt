/*
 * Represents a client-logging event carrying snapshot id and description, CloudSaveRequestType,
 * CloudSaveActionType, two payload sizes, API name, slot id, client request UUID and external
 * session values. Construction sets the context type, and toJSONObject appends all twelve values
 * to the JSON that DiscreteEvent builds.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.CloudSaveActionType
import com.netflix.cl.model.game.CloudSaveRequestType
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "game.mobile.ZenvaDexEventStart".
 */
class ZenvaDexEventStart @JvmOverloads constructor(
    val snapshotId: String? = null,
    val snapshotDescription: String? = null,
    val requestType: CloudSaveRequestType? = null,
    val payloadSize: Double? = null,
    val apiName: String? = null,
    val actionType: CloudSaveActionType? = null,
    val rawPayloadSize: Double? = null,
    val slotId: String? = null,
    val clientRequestUuid: String? = null,
    val externalSessionId: String? = null,
    val gameSdkType: GameSdkType? = null,
    val externalSessionIdTimeStamp: Long? = null
) : DiscreteEvent() {
    init {
        addContextType("game.mobile.ZenvaDexEventStart")
    }

    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "snapshotId", snapshotId)
        ExtCLUtils.addObjectToJson(json, "snapshotDescription", snapshotDescription)
        ExtCLUtils.addObjectToJson(json, "requestType", requestType)
        // payloadSize and rawPayloadSize are Doubles, unlike the Long counters in the other
        // events; no unit or rounding is applied here.
        ExtCLUtils.addObjectToJson(json, "payloadSize", payloadSize)
        ExtCLUtils.addObjectToJson(json, "apiName", apiName)
        ExtCLUtils.addObjectToJson(json, "actionType", actionType)
        ExtCLUtils.addObjectToJson(json, "rawPayloadSize", rawPayloadSize)
        ExtCLUtils.addObjectToJson(json, "slotId", slotId)
        // clientRequestUuid is stored as a plain String; nothing here checks its format.
        ExtCLUtils.addObjectToJson(json, "clientRequestUuid", clientRequestUuid)
        // Among these events, only this one carries externalSessionId alongside
        // externalSessionIdTimeStamp.
        ExtCLUtils.addObjectToJson(json, "externalSessionId", externalSessionId)
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType)
        ExtCLUtils.addObjectToJson(json, "externalSessionIdTimeStamp", externalSessionIdTimeStamp)
    }
}
