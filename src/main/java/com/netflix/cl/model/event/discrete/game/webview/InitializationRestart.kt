/*
 * Represents a client-logging event for a webview initialization restart, carrying game id, app
 * version, session and SDK values and an untyped restartInfo. Construction sets the context type,
 * and toJSONObject adds the six values to the JSON from DiscreteEvent.
 */
package com.netflix.cl.model.event.discrete.game.webview

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "game.webview.InitializationRestart".
 */
class InitializationRestart @JvmOverloads constructor(
    val gameId: Long? = null,
    val appVersion: String? = null,
    val gamePlaySessionId: String? = null,
    val gameSdkType: GameSdkType? = null,
    val externalSessionIdTimeStamp: Long? = null,
    val restartInfo: Any? = null
) : DiscreteEvent() {
    init {
        addContextType("game.webview.InitializationRestart")
    }

    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "gameId", gameId)
        ExtCLUtils.addObjectToJson(json, "appVersion", appVersion)
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId)
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType)
        ExtCLUtils.addObjectToJson(json, "externalSessionIdTimeStamp", externalSessionIdTimeStamp)
        // restartInfo is Any? and comes last, so a Java caller must pass all five earlier
        // arguments to set it.
        ExtCLUtils.addObjectToJson(json, "restartInfo", restartInfo)
    }
}
