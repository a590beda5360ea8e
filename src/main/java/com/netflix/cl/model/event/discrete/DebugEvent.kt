/*
 * Carries arbitrary JSON from the caller under data. Its type array is ["DebugEvent"], since
 * DiscreteEvent adds no name.
 */
package com.netflix.cl.model.event.discrete

import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "DebugEvent".
 */
class DebugEvent @JvmOverloads constructor(
    val data: JSONObject? = null
) : DiscreteEvent() {
    init {
        addContextType("DebugEvent")
    }

    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "data", data)
    }
}
