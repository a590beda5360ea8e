/*
 * Extends DiscreteEvent directly and keeps its own public trackingInfo, so its type array is just
 * ["Presented"]; view, isModal and trackingInfo follow time.
 */
package com.netflix.cl.model.event.discrete

import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "Presented".
 */
class Presented @JvmOverloads constructor(
    val view: AppView? = null,
    val isModal: Boolean? = null,
    val trackingInfo: TrackingInfo? = null
) : DiscreteEvent() {
    init {
        addContextType("Presented")
    }

    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "view", view)
        ExtCLUtils.addObjectToJson(json, "isModal", isModal)
        // Written through the same helper and under the same trackingInfo key as
        // DiscreteEventTracked's field.
        ExtCLUtils.addObjectToJson(json, "trackingInfo", trackingInfo)
    }
}
