/*
 * A session for a webview game being shown. It carries the game id, play-session id, app version,
 * view and tracking info, written after the id and start time that Session writes.
 */
package com.netflix.cl.model.event.session.game.webview

import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging session "game.webview.WebViewPresentation".
 */
class WebViewPresentation @JvmOverloads constructor(
    val gameId: Long? = null,
    val gamePlaySessionId: String? = null,
    val appVersion: String? = null,
    val view: AppView? = null,
    val trackingInfo: TrackingInfo? = null
) : Session() {
    init {
        addContextType("game.webview.WebViewPresentation")
    }

    /**
     * gameId is a Long, so it is stored as a JSON number. view and trackingInfo are converted by
     * their runtime type, and any null field is left out.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "gameId", gameId)
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId)
        ExtCLUtils.addObjectToJson(json, "appVersion", appVersion)
        ExtCLUtils.addObjectToJson(json, "view", view)
        ExtCLUtils.addObjectToJson(json, "trackingInfo", trackingInfo)
    }
}
