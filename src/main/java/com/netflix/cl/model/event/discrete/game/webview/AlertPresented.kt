/*
 * Represents a client-logging event for a presented webview alert. It has the same ids, alert
 * JSONObject, view and TrackingInfo as AlertClosed, but an isModal flag in place of action type,
 * parent view and command. Construction sets the context type, and toJSONObject adds all nine
 * values to the base JSON.
 */
package com.netflix.cl.model.event.discrete.game.webview

import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "game.webview.AlertPresented".
 */
class AlertPresented @JvmOverloads constructor(
    val gameId: Long? = null,
    val messageId: Any? = null,
    val gamePlaySessionId: String? = null,
    val appVersion: String? = null,
    val alertId: Long? = null,
    val alert: JSONObject? = null,
    val view: AppView? = null,
    val isModal: Boolean? = null,
    val trackingInfo: TrackingInfo? = null
) : DiscreteEvent() {
    init {
        addContextType("game.webview.AlertPresented")
    }

    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "gameId", gameId)
        ExtCLUtils.addObjectToJson(json, "messageId", messageId)
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId)
        ExtCLUtils.addObjectToJson(json, "appVersion", appVersion)
        ExtCLUtils.addObjectToJson(json, "alertId", alertId)
        ExtCLUtils.addObjectToJson(json, "alert", alert)
        ExtCLUtils.addObjectToJson(json, "view", view)
        // isModal is a nullable Boolean, so leaving it out yields null rather than false.
        ExtCLUtils.addObjectToJson(json, "isModal", isModal)
        ExtCLUtils.addObjectToJson(json, "trackingInfo", trackingInfo)
    }
}
