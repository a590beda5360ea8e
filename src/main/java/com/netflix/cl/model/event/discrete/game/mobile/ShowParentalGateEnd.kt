/*
 * Represents a client-logging event for the end of a parental gate display. It carries location,
 * an untyped result, API name, success flag, attempts, error fields, game id, duration, trace id
 * and SDK values. Construction sets the context type, and toJSONObject copies all twelve values
 * onto the base JSON.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.model.game.mobile.ParentalGateLocation
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "game.mobile.ShowParentalGateEnd".
 */
class ShowParentalGateEnd @JvmOverloads constructor(
    val location: ParentalGateLocation? = null,
    val result: Any? = null,
    val apiName: String? = null,
    val success: Boolean? = null,
    val attempts: Long? = null,
    val errorCode: String? = null,
    val gameId: String? = null,
    val errorMessage: String? = null,
    val durationMs: Long? = null,
    val traceId: String? = null,
    val gameSdkType: GameSdkType? = null,
    val externalSessionIdTimeStamp: Long? = null
) : DiscreteEvent() {
    init {
        addContextType("game.mobile.ShowParentalGateEnd")
    }

    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "location", location)
        // result is typed Any?, so the compiler accepts any value here; its JSON form depends
        // entirely on addObjectToJson.
        ExtCLUtils.addObjectToJson(json, "result", result)
        ExtCLUtils.addObjectToJson(json, "apiName", apiName)
        ExtCLUtils.addObjectToJson(json, "success", success)
        ExtCLUtils.addObjectToJson(json, "attempts", attempts)
        ExtCLUtils.addObjectToJson(json, "errorCode", errorCode)
        ExtCLUtils.addObjectToJson(json, "gameId", gameId)
        ExtCLUtils.addObjectToJson(json, "errorMessage", errorMessage)
        ExtCLUtils.addObjectToJson(json, "durationMs", durationMs)
        // traceId shares its key with ShowParentalGate and ShowParentalGateError.
        ExtCLUtils.addObjectToJson(json, "traceId", traceId)
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType)
        ExtCLUtils.addObjectToJson(json, "externalSessionIdTimeStamp", externalSessionIdTimeStamp)
    }
}
