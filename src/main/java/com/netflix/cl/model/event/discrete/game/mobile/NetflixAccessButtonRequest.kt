/*
 * Records an access-button request with a CommandValue and a session id; it is the only event here
 * without an SDK type. From Java, the overloads allow no arguments, the command value alone, or
 * both. toJSONObject adds the two values to the base JSON.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "game.mobile.NetflixAccessButtonRequest".
 */
class NetflixAccessButtonRequest @JvmOverloads constructor(
    val commandValue: CommandValue? = null,
    val sessionId: String? = null
) : DiscreteEvent() {
    init {
        addContextType("game.mobile.NetflixAccessButtonRequest")
    }

    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "commandValue", commandValue)
        ExtCLUtils.addObjectToJson(json, "sessionId", sessionId)
    }
}
