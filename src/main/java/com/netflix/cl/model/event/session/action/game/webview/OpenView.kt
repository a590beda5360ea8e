/*
 * A session for opening a view in a webview game. It names the game, view, parent view and play
 * session, and carries optional start and metrics payloads and tracking info.
 */
package com.netflix.cl.model.event.session.action.game.webview

import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging session "game.webview.OpenView".
 */
class OpenView @JvmOverloads constructor(
    val gameId: Long? = null,
    val view: AppView? = null,
    val parentView: AppView? = null,
    val appViewStart: Any? = null,
    val gamePlaySessionId: String? = null,
    val metrics: Any? = null,
    val appVersion: String? = null,
    val trackingInfo: TrackingInfo? = null
) : Session() {
    init {
        addContextType("game.webview.OpenView")
    }

    /**
     * appViewStart and metrics are Any?, so their output depends on their runtime type. A Data
     * gives a nested object, an enum its name, an array or collection a JSON array, and anything
     * else is stored unchanged.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "gameId", gameId)
        ExtCLUtils.addObjectToJson(json, "view", view)
        ExtCLUtils.addObjectToJson(json, "parentView", parentView)
        ExtCLUtils.addObjectToJson(json, "appViewStart", appViewStart)
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId)
        ExtCLUtils.addObjectToJson(json, "metrics", metrics)
        ExtCLUtils.addObjectToJson(json, "appVersion", appVersion)
        ExtCLUtils.addObjectToJson(json, "trackingInfo", trackingInfo)
    }
}
