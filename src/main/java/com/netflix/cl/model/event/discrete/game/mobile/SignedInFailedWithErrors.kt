/*
 * Represents a client-logging event for a failed sign-in, carrying optional ErrorDetails and
 * AuthType. Construction records its context type, and toJSONObject adds both values to the JSON
 * built by DiscreteEvent.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "game.mobile.SignedInFailedWithErrors".
 */
class SignedInFailedWithErrors @JvmOverloads constructor(
    val errorDetails: ErrorDetails? = null,
    val authType: AuthType? = null
) : DiscreteEvent() {
    init {
        addContextType("game.mobile.SignedInFailedWithErrors")
    }

    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "errorDetails", errorDetails)
        // authType uses the same key as in SignInSucceeded.
        ExtCLUtils.addObjectToJson(json, "authType", authType)
    }
}
