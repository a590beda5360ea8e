/*
 * Serves as an open base for in-game events. It holds a name, an extra string, and the session,
 * SDK type and timestamp in private vals that subclasses cannot read, and adds them to the base
 * JSON.
 */
package com.netflix.cl.model.event.discrete.game.inGame

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "game.inGame.InGameEventBase".
 */
open class InGameEventBase @JvmOverloads constructor(
    private val name: String? = null,
    private val extra: String? = null,
    private val gamePlaySessionId: String? = null,
    private val gameSdkType: GameSdkType? = null,
    private val externalSessionIdTimeStamp: Long? = null
) : DiscreteEvent() {
    init {
        // Subclass init blocks run after this one, so any context type a subclass adds comes after
        // this one.
        addContextType("game.inGame.InGameEventBase")
    }

    /**
     * A subclass that overrides toJSONObject and calls super gets these five keys in the returned
     * object.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "name", name)
        ExtCLUtils.addObjectToJson(json, "extra", extra)
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId)
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType)
        ExtCLUtils.addObjectToJson(json, "externalSessionIdTimeStamp", externalSessionIdTimeStamp)
    }
}
