/*
 * Represents a client-logging event for the end of a share modal. It carries a destination string,
 * API name, success flag, attempts, error code, request id, error message, duration and session
 * values. Construction sets the context type, and toJSONObject adds all eleven values to the JSON
 * from DiscreteEvent.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "game.mobile.ShowShareModalEnd".
 */
class ShowShareModalEnd @JvmOverloads constructor(
    val destination: String? = null,
    val apiName: String? = null,
    val success: Boolean? = null,
    val attempts: Long? = null,
    val errorCode: String? = null,
    val requestId: String? = null,
    val errorMessage: String? = null,
    val durationMs: Long? = null,
    val gamePlaySessionId: String? = null,
    val gameSdkType: GameSdkType? = null,
    val externalSessionIdTimeStamp: Long? = null
) : DiscreteEvent() {
    init {
        addContextType("game.mobile.ShowShareModalEnd")
    }

    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "destination", destination)
        ExtCLUtils.addObjectToJson(json, "apiName", apiName)
        // success defaults to null, not false, when a caller omits it.
        ExtCLUtils.addObjectToJson(json, "success", success)
        ExtCLUtils.addObjectToJson(json, "attempts", attempts)
        ExtCLUtils.addObjectToJson(json, "errorCode", errorCode)
        // requestId reuses the key name of the player access events, though nothing here ties the
        // two together.
        ExtCLUtils.addObjectToJson(json, "requestId", requestId)
        ExtCLUtils.addObjectToJson(json, "errorMessage", errorMessage)
        ExtCLUtils.addObjectToJson(json, "durationMs", durationMs)
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId)
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType)
        ExtCLUtils.addObjectToJson(json, "externalSessionIdTimeStamp", externalSessionIdTimeStamp)
    }
}
