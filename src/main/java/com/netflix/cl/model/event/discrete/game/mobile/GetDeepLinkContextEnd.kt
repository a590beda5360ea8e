/*
 * Records the outcome of fetching a deep link's context: success value, failure code, encoded game
 * session data, source player id, request and trace ids, trigger, message, latency, and the
 * session and SDK type. Like CreateDeepLinkEnd, it has no externalSessionIdTimeStamp. The
 * constructor fixes eleven nullable values, init tags the context type, and toJSONObject copies
 * them onto the base JSON.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "game.mobile.GetDeepLinkContextEnd".
 */
class GetDeepLinkContextEnd @JvmOverloads constructor(
    val success: Long? = null,
    val failureCode: Any? = null,
    val encodedGameSessionData: String? = null,
    val sourceNfPlayerId: String? = null,
    val requestId: String? = null,
    val requestTraceId: String? = null,
    val trigger: String? = null,
    val message: String? = null,
    val latencyMs: Long? = null,
    val gamePlaySessionId: String? = null,
    val gameSdkType: GameSdkType? = null
) : DiscreteEvent() {
    init {
        addContextType("game.mobile.GetDeepLinkContextEnd")
    }

    /**
     * Writes the keys in constructor order. A new property needs both a constructor parameter and
     * a line here to reach the JSON.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "success", success)
        ExtCLUtils.addObjectToJson(json, "failureCode", failureCode)
        ExtCLUtils.addObjectToJson(json, "encodedGameSessionData", encodedGameSessionData)
        ExtCLUtils.addObjectToJson(json, "sourceNfPlayerId", sourceNfPlayerId)
        ExtCLUtils.addObjectToJson(json, "requestId", requestId)
        ExtCLUtils.addObjectToJson(json, "requestTraceId", requestTraceId)
        ExtCLUtils.addObjectToJson(json, "trigger", trigger)
        ExtCLUtils.addObjectToJson(json, "message", message)
        ExtCLUtils.addObjectToJson(json, "latencyMs", latencyMs)
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId)
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType)
    }
}
