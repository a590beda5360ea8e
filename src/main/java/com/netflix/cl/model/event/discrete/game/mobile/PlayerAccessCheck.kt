/*
 * Records a player access check with the game play session, the game ids, the SDK type and the
 * external session timestamp. gameIds is Any?, so callers may pass a list, an array or another
 * object as it is. The init block tags the context type, and toJSONObject adds the four values to
 * the base JSON.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "game.mobile.PlayerAccessCheck".
 */
class PlayerAccessCheck @JvmOverloads constructor(
    val gamePlaySessionId: String? = null,
    val gameIds: Any? = null,
    val gameSdkType: GameSdkType? = null,
    val externalSessionIdTimeStamp: Long? = null
) : DiscreteEvent() {
    init {
        addContextType("game.mobile.PlayerAccessCheck")
    }

    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId)
        ExtCLUtils.addObjectToJson(json, "gameIds", gameIds)
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType)
        ExtCLUtils.addObjectToJson(json, "externalSessionIdTimeStamp", externalSessionIdTimeStamp)
    }
}
