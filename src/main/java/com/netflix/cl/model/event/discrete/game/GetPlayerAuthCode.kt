/*
 * Logs a request for a player auth code: its request id, the player id, SDK type and external
 * session timestamp, written into the base event's JSON.
 */
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "game.GetPlayerAuthCode".
 */
class GetPlayerAuthCode @JvmOverloads constructor(
    val requestId: String? = null,
    val playerId: String? = null,
    val gameSdkType: GameSdkType? = null,
    val externalSessionIdTimeStamp: Long? = null
) : DiscreteEvent() {
    init {
        addContextType("game.GetPlayerAuthCode")
    }

    /**
     * Each value, strings included, goes through addObjectToJson, unlike the Java events here,
     * which send strings to addStringToJson.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "requestId", requestId)
        ExtCLUtils.addObjectToJson(json, "playerId", playerId)
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType)
        ExtCLUtils.addObjectToJson(json, "externalSessionIdTimeStamp", externalSessionIdTimeStamp)
    }
}
