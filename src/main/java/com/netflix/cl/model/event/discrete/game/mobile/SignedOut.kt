/*
 * Represents a client-logging sign-out event whose single reason value is typed Any?, so any
 * object is accepted and its JSON form is left to addObjectToJson.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "game.mobile.SignedOut".
 */
class SignedOut @JvmOverloads constructor(
    val reason: Any? = null
) : DiscreteEvent() {
    init {
        addContextType("game.mobile.SignedOut")
    }

    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "reason", reason)
    }
}
