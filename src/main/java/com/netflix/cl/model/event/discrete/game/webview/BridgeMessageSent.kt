/*
 * Represents a client-logging event for a sent webview bridge message. Its fields and JSON keys
 * match BridgeMessageReceived one for one; only the context-type name set in the init block
 * differs, so a field added to one has no counterpart in the other unless added there too.
 */
package com.netflix.cl.model.event.discrete.game.webview

import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.model.game.webview.BridgeMessageDirection
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "game.webview.BridgeMessageSent".
 */
class BridgeMessageSent @JvmOverloads constructor(
    val message: String? = null,
    val payload: Any? = null,
    val direction: BridgeMessageDirection? = null,
    val gameId: Long? = null,
    val appVersion: String? = null,
    val gamePlaySessionId: String? = null,
    val gameSdkType: GameSdkType? = null,
    val externalSessionIdTimeStamp: Long? = null,
    val trackingInfo: TrackingInfo? = null
) : DiscreteEvent() {
    init {
        addContextType("game.webview.BridgeMessageSent")
    }

    /**
     * json is the object built by DiscreteEvent, extended in place and returned by also.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "message", message)
        ExtCLUtils.addObjectToJson(json, "payload", payload)
        ExtCLUtils.addObjectToJson(json, "direction", direction)
        ExtCLUtils.addObjectToJson(json, "gameId", gameId)
        ExtCLUtils.addObjectToJson(json, "appVersion", appVersion)
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId)
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType)
        ExtCLUtils.addObjectToJson(json, "externalSessionIdTimeStamp", externalSessionIdTimeStamp)
        // trackingInfo comes last in the constructor, so Java callers using the @JvmOverloads
        // constructors must pass every earlier argument to set it.
        ExtCLUtils.addObjectToJson(json, "trackingInfo", trackingInfo)
    }
}
