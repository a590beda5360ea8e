/*
 * A session that records navigation to a view from a parent view, with the command behind it and
 * tracking info, serialized after Session's id and start time.
 */
package com.netflix.cl.model.event.session.action

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging session "Navigate".
 */
class Navigate @JvmOverloads constructor(
    val view: AppView? = null,
    val parentView: AppView? = null,
    val command: CommandValue? = null,
    val trackingInfo: TrackingInfo? = null
) : Session() {
    init {
        addContextType("Navigate")
    }

    /**
     * trackingInfo is written here rather than through SessionTracked, because this class extends
     * Session directly. Null fields are skipped.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "view", view)
        ExtCLUtils.addObjectToJson(json, "parentView", parentView)
        ExtCLUtils.addObjectToJson(json, "command", command)
        ExtCLUtils.addObjectToJson(json, "trackingInfo", trackingInfo)
    }
}
