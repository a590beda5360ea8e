/*
 * Reports a trace with a required data object. Here id and duration are this event's own values,
 * separate from the id Logger returns for it. The class is open, so subclasses can add type names
 * after this one.
 */
package com.netflix.cl.model.event.discrete

import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "PerformanceTraceReported".
 */
open class PerformanceTraceReported @JvmOverloads constructor(
    val data: JSONObject,
    val id: Long? = null,
    val duration: Long? = null
) : DiscreteEvent() {
    init {
        addContextType("PerformanceTraceReported")
    }

    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "data", data)
        ExtCLUtils.addObjectToJson(json, "id", id)
        ExtCLUtils.addObjectToJson(json, "duration", duration)
    }
}
