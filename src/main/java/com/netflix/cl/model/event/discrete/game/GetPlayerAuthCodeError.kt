/*
 * Logs a failed player auth code request with attempts, duration, API name, error type and
 * details, plus the request, player, SDK type and session timestamp. Arguments are positional and
 * all default to null. Through @JvmOverloads, Java callers can drop only trailing ones; for
 * example, they can pass just attempts and durationMs.
 */
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "game.GetPlayerAuthCodeError".
 */
class GetPlayerAuthCodeError @JvmOverloads constructor(
    val attempts: Long? = null,
    val durationMs: Long? = null,
    val apiName: String? = null,
    val errorType: ErrorType? = null,
    val requestId: String? = null,
    val errorDetails: ErrorDetails? = null,
    val playerId: String? = null,
    val gameSdkType: GameSdkType? = null,
    val externalSessionIdTimeStamp: Long? = null
) : DiscreteEvent() {
    init {
        addContextType("game.GetPlayerAuthCodeError")
    }

    /**
     * errorType and errorDetails are objects passed to addObjectToJson just like the plain values,
     * so their JSON form is up to that helper.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "attempts", attempts)
        ExtCLUtils.addObjectToJson(json, "durationMs", durationMs)
        ExtCLUtils.addObjectToJson(json, "apiName", apiName)
        ExtCLUtils.addObjectToJson(json, "errorType", errorType)
        ExtCLUtils.addObjectToJson(json, "requestId", requestId)
        ExtCLUtils.addObjectToJson(json, "errorDetails", errorDetails)
        ExtCLUtils.addObjectToJson(json, "playerId", playerId)
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType)
        ExtCLUtils.addObjectToJson(json, "externalSessionIdTimeStamp", externalSessionIdTimeStamp)
    }
}
