/*
 * Reports the result of presenting an action sheet: API name, success, attempts, error code and
 * message, an invocation count and the view name, with session, SDK type and timestamp. Unlike the
 * other End events here it has no correlationId or durationMs, so nothing in its own payload links
 * it to SocialPresentActionSheetStart.
 */
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "game.SocialPresentActionSheetEnd".
 */
class SocialPresentActionSheetEnd @JvmOverloads constructor(
    val apiName: String? = null,
    val success: Boolean? = null,
    val attempts: Long? = null,
    val errorCode: String? = null,
    val errorMessage: String? = null,
    val invocationCount: Long? = null,
    val viewName: String? = null,
    val gamePlaySessionId: String? = null,
    val gameSdkType: GameSdkType? = null,
    val externalSessionIdTimeStamp: Long? = null
) : DiscreteEvent() {
    init {
        addContextType("game.SocialPresentActionSheetEnd")
    }

    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "apiName", apiName)
        ExtCLUtils.addObjectToJson(json, "success", success)
        ExtCLUtils.addObjectToJson(json, "attempts", attempts)
        ExtCLUtils.addObjectToJson(json, "errorCode", errorCode)
        ExtCLUtils.addObjectToJson(json, "errorMessage", errorMessage)
        // invocationCount is a counter separate from attempts; both are Long? and stay null when
        // not supplied.
        ExtCLUtils.addObjectToJson(json, "invocationCount", invocationCount)
        // viewName is a plain String, not an AppView like the view fields of other events.
        ExtCLUtils.addObjectToJson(json, "viewName", viewName)
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId)
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType)
        ExtCLUtils.addObjectToJson(json, "externalSessionIdTimeStamp", externalSessionIdTimeStamp)
    }
}
