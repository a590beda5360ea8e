/*
 * Represents a client-logging event for a webview error. It carries API name, ErrorReason,
 * ErrorType, an untyped detail, request id, ErrorDetails, game id, app version, session and SDK
 * values, and TrackingInfo. Construction sets the context type, and toJSONObject adds all twelve
 * values onto the base JSON.
 */
package com.netflix.cl.model.event.discrete.game.webview

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.model.game.webview.ErrorReason
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "game.webview.ErrorOccurred".
 */
class ErrorOccurred @JvmOverloads constructor(
    val apiName: String? = null,
    val errorReason: ErrorReason? = null,
    val errorType: ErrorType? = null,
    val detail: Any? = null,
    val requestId: String? = null,
    val errorDetails: ErrorDetails? = null,
    val gameId: Long? = null,
    val appVersion: String? = null,
    val gamePlaySessionId: String? = null,
    val gameSdkType: GameSdkType? = null,
    val externalSessionIdTimeStamp: Long? = null,
    val trackingInfo: TrackingInfo? = null
) : DiscreteEvent() {
    init {
        addContextType("game.webview.ErrorOccurred")
    }

    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "apiName", apiName)
        // errorReason and errorType are independent; the class accepts any pairing, including both
        // null.
        ExtCLUtils.addObjectToJson(json, "errorReason", errorReason)
        ExtCLUtils.addObjectToJson(json, "errorType", errorType)
        // detail is Any? alongside the typed errorDetails; both are passed to addObjectToJson
        // separately under their own keys.
        ExtCLUtils.addObjectToJson(json, "detail", detail)
        ExtCLUtils.addObjectToJson(json, "requestId", requestId)
        ExtCLUtils.addObjectToJson(json, "errorDetails", errorDetails)
        // gameId is a Long here, as in the other webview events.
        ExtCLUtils.addObjectToJson(json, "gameId", gameId)
        ExtCLUtils.addObjectToJson(json, "appVersion", appVersion)
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId)
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType)
        ExtCLUtils.addObjectToJson(json, "externalSessionIdTimeStamp", externalSessionIdTimeStamp)
        ExtCLUtils.addObjectToJson(json, "trackingInfo", trackingInfo)
    }
}
