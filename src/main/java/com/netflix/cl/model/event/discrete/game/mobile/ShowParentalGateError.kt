/*
 * Represents a client-logging event for a failed parental gate display. It carries location, API
 * name, attempts, a typed ErrorType, game id, duration, structured ErrorDetails, trace id and SDK
 * values. Compared with ShowParentalGateEnd, it swaps the success flag, result and plain error
 * strings for the typed error pair.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.model.game.mobile.ParentalGateLocation
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "game.mobile.ShowParentalGateError".
 */
class ShowParentalGateError @JvmOverloads constructor(
    val location: ParentalGateLocation? = null,
    val apiName: String? = null,
    val attempts: Long? = null,
    val errorType: ErrorType? = null,
    val gameId: String? = null,
    val durationMs: Long? = null,
    val errorDetails: ErrorDetails? = null,
    val traceId: String? = null,
    val gameSdkType: GameSdkType? = null,
    val externalSessionIdTimeStamp: Long? = null
) : DiscreteEvent() {
    init {
        addContextType("game.mobile.ShowParentalGateError")
    }

    /**
     * The lambda parameter json is the base object itself, so each call below mutates what
     * toJSONObject finally returns.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "location", location)
        ExtCLUtils.addObjectToJson(json, "apiName", apiName)
        ExtCLUtils.addObjectToJson(json, "attempts", attempts)
        // errorType is passed as the ErrorType object itself; any conversion to a string or code
        // happens inside addObjectToJson.
        ExtCLUtils.addObjectToJson(json, "errorType", errorType)
        ExtCLUtils.addObjectToJson(json, "gameId", gameId)
        ExtCLUtils.addObjectToJson(json, "durationMs", durationMs)
        ExtCLUtils.addObjectToJson(json, "errorDetails", errorDetails)
        ExtCLUtils.addObjectToJson(json, "traceId", traceId)
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType)
        ExtCLUtils.addObjectToJson(json, "externalSessionIdTimeStamp", externalSessionIdTimeStamp)
    }
}
