/*
 * Captures a selection in the app: the view, its parent view, the command and tracking info,
 * written into the base event's JSON.
 */
package com.netflix.cl.model.event.discrete

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "Selected".
 */
class Selected @JvmOverloads constructor(
    val view: AppView? = null,
    val parentView: AppView? = null,
    val command: CommandValue? = null,
    val trackingInfo: TrackingInfo? = null
) : DiscreteEvent() {
    init {
        addContextType("Selected")
    }

    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "view", view)
        ExtCLUtils.addObjectToJson(json, "parentView", parentView)
        ExtCLUtils.addObjectToJson(json, "command", command)
        ExtCLUtils.addObjectToJson(json, "trackingInfo", trackingInfo)
    }
}
