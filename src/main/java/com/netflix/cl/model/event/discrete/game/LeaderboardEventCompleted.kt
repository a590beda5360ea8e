/*
 * Logs a completed leaderboard action with session id, name, service, type, leaderboard id,
 * metric, SDK type and external session timestamp. service, type and metric are typed Any?, so the
 * caller decides what object is logged. Every value is added to the base event's JSON under its
 * own property name.
 */
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "game.LeaderboardEventCompleted".
 */
class LeaderboardEventCompleted @JvmOverloads constructor(
    val sessionId: String? = null,
    val name: String? = null,
    val service: Any? = null,
    val type: Any? = null,
    val leaderboardId: String? = null,
    val metric: Any? = null,
    val gameSdkType: GameSdkType? = null,
    val externalSessionIdTimeStamp: Long? = null
) : DiscreteEvent() {
    /**
     * Tags the event with its type label when it is built, before any serialization.
     */
    init {
        addContextType("game.LeaderboardEventCompleted")
    }

    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "sessionId", sessionId)
        ExtCLUtils.addObjectToJson(json, "name", name)
        ExtCLUtils.addObjectToJson(json, "service", service)
        ExtCLUtils.addObjectToJson(json, "type", type)
        ExtCLUtils.addObjectToJson(json, "leaderboardId", leaderboardId)
        ExtCLUtils.addObjectToJson(json, "metric", metric)
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType)
        ExtCLUtils.addObjectToJson(json, "externalSessionIdTimeStamp", externalSessionIdTimeStamp)
    }
}
