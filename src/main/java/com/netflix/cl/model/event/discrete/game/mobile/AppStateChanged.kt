/*
 * Logs a change of app state as a discrete event with the new and old state, the game play
 * session, the SDK type and the external session timestamp. newState and oldState are typed Any?,
 * so whatever objects callers pass are handed to ExtCLUtils as they are.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "game.mobile.AppStateChanged".
 */
class AppStateChanged @JvmOverloads constructor(
    val newState: Any? = null,
    val oldState: Any? = null,
    val gamePlaySessionId: String? = null,
    val gameSdkType: GameSdkType? = null,
    val externalSessionIdTimeStamp: Long? = null
) : DiscreteEvent() {
    init {
        addContextType("game.mobile.AppStateChanged")
    }

    /**
     * Writes newState before oldState. Both keys are string literals, independent of the property
     * names.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "newState", newState)
        ExtCLUtils.addObjectToJson(json, "oldState", oldState)
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId)
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType)
        ExtCLUtils.addObjectToJson(json, "externalSessionIdTimeStamp", externalSessionIdTimeStamp)
    }
}
