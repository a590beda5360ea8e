/*
 * Records whether a push token request succeeded and any error details, as a discrete event
 * serialized to JSON.
 */
package com.netflix.cl.model.event.discrete

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "PushTokenRequested".
 */
class PushTokenRequested @JvmOverloads constructor(
    val success: Boolean? = null,
    val errorDetails: ErrorDetails? = null
) : DiscreteEvent() {
    init {
        addContextType("PushTokenRequested")
    }

    /**
     * Builds on the base event's JSON, adds both fields to that same object, and returns it.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "success", success)
        ExtCLUtils.addObjectToJson(json, "errorDetails", errorDetails)
    }
}
