/*
 * A session covering the start-up of a webview game. It carries the game and play-session
 * identifiers, SDK type, app version, view and tracking info. toJSONObject writes whichever of
 * these are set, after Session's id and start time.
 */
package com.netflix.cl.model.event.session.action.game.webview

import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging session "game.webview.Initialization".
 */
class Initialization @JvmOverloads constructor(
    val gameId: Long? = null,
    val view: AppView? = null,
    val gamePlaySessionId: String? = null,
    val gameSdkType: GameSdkType? = null,
    val appVersion: String? = null,
    val externalSessionIdTimeStamp: Long? = null,
    val trackingInfo: TrackingInfo? = null
) : Session() {
    /**
     * Adds the dotted name after "Session", which the Session constructor added first.
     */
    init {
        addContextType("game.webview.Initialization")
    }

    /**
     * gameSdkType is written as its constant name, for example "Unity". The two Long fields are
     * stored as JSON numbers.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "gameId", gameId)
        ExtCLUtils.addObjectToJson(json, "view", view)
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId)
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType)
        ExtCLUtils.addObjectToJson(json, "appVersion", appVersion)
        ExtCLUtils.addObjectToJson(json, "externalSessionIdTimeStamp", externalSessionIdTimeStamp)
        ExtCLUtils.addObjectToJson(json, "trackingInfo", trackingInfo)
    }
}
