/*
 * Logs a change of player, with the current and previous player ids, the game play session id, SDK
 * type and external session timestamp, written into the base event's JSON.
 */
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "game.PlayerStateEvent".
 */
class PlayerStateEvent @JvmOverloads constructor(
    val currentPlayerId: String? = null,
    val previousPlayerId: String? = null,
    val gamePlaySessionId: String? = null,
    val gameSdkType: GameSdkType? = null,
    val externalSessionIdTimeStamp: Long? = null
) : DiscreteEvent() {
    init {
        addContextType("game.PlayerStateEvent")
    }

    /**
     * Both player ids are logged side by side, so one event shows the switch from previous to
     * current; either may be null by default.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "currentPlayerId", currentPlayerId)
        ExtCLUtils.addObjectToJson(json, "previousPlayerId", previousPlayerId)
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId)
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType)
        ExtCLUtils.addObjectToJson(json, "externalSessionIdTimeStamp", externalSessionIdTimeStamp)
    }
}
