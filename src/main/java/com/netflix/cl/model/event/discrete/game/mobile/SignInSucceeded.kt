/*
 * Represents a client-logging event for a successful sign-in, carrying only an optional AuthType;
 * construction sets its context type and toJSONObject adds authType to the base JSON.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "game.mobile.SignInSucceeded".
 */
class SignInSucceeded @JvmOverloads constructor(
    val authType: AuthType? = null
) : DiscreteEvent() {
    init {
        addContextType("game.mobile.SignInSucceeded")
    }

    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "authType", authType)
    }
}
