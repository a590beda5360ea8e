/*
 * A session that holds the view shown and its tracking info; Session writes the id and start time
 * before these two fields.
 */
package com.netflix.cl.model.event.session

import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging session "Presentation".
 */
class Presentation @JvmOverloads constructor(
    val view: AppView? = null,
    val trackingInfo: TrackingInfo? = null
) : Session() {
    init {
        addContextType("Presentation")
    }

    /**
     * view and trackingInfo are converted by their runtime type, and each is left out when null.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "view", view)
        ExtCLUtils.addObjectToJson(json, "trackingInfo", trackingInfo)
    }
}
