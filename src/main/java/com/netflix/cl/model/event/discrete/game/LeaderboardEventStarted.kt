/*
 * Logs the start of a leaderboard action: the leaderboard id and name, an untyped service and
 * metric, SDK type and external session timestamp. Unlike LeaderboardEventCompleted, it has no
 * session id or type.
 */
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "game.LeaderboardEventStarted".
 */
class LeaderboardEventStarted @JvmOverloads constructor(
    val leaderboardId: String? = null,
    val name: String? = null,
    val service: Any? = null,
    val metric: Any? = null,
    val gameSdkType: GameSdkType? = null,
    val externalSessionIdTimeStamp: Long? = null
) : DiscreteEvent() {
    init {
        addContextType("game.LeaderboardEventStarted")
    }

    /**
     * Each value is added, under its property name, to the object the base class built, and that
     * object is returned.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "leaderboardId", leaderboardId)
        ExtCLUtils.addObjectToJson(json, "name", name)
        ExtCLUtils.addObjectToJson(json, "service", service)
        ExtCLUtils.addObjectToJson(json, "metric", metric)
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType)
        ExtCLUtils.addObjectToJson(json, "externalSessionIdTimeStamp", externalSessionIdTimeStamp)
    }
}
