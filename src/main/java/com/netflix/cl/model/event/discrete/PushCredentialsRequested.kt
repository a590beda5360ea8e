/*
 * Reports a push credentials request with a PushCredentialsRequestedStatus and optional
 * ErrorDetails. Both nested values go to addObjectToJson, and ErrorDetails writes no type key of
 * its own.
 */
package com.netflix.cl.model.event.discrete

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.PushCredentialsRequestedStatus
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "PushCredentialsRequested".
 */
class PushCredentialsRequested @JvmOverloads constructor(
    val errorDetails: ErrorDetails? = null,
    val status: PushCredentialsRequestedStatus? = null
) : DiscreteEvent() {
    init {
        addContextType("PushCredentialsRequested")
    }

    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "errorDetails", errorDetails)
        ExtCLUtils.addObjectToJson(json, "status", status)
    }
}
