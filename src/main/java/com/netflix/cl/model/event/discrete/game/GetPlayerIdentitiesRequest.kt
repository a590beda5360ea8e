/*
 * Logs a request for player identities: an array of gamer ids, a request id, SDK type and an
 * untyped priority, written into the base event's JSON.
 */
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "game.GetPlayerIdentitiesRequest".
 */
class GetPlayerIdentitiesRequest @JvmOverloads constructor(
    val gamerIds: Array<*>? = null,
    val requestId: String? = null,
    val sdkType: GameSdkType? = null,
    val priority: Any? = null
) : DiscreteEvent() {
    init {
        addContextType("game.GetPlayerIdentitiesRequest")
    }

    /**
     * gamerIds is an Array<*> and priority is Any?, so their JSON form rests entirely on
     * addObjectToJson.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "gamerIds", gamerIds)
        ExtCLUtils.addObjectToJson(json, "requestId", requestId)
        ExtCLUtils.addObjectToJson(json, "sdkType", sdkType)
        ExtCLUtils.addObjectToJson(json, "priority", priority)
    }
}
