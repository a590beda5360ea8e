/*
 * Logs a request to present an action sheet, carrying the sheet type, target player id,
 * correlation id, and the session, SDK type and timestamp. The fields are read-only and are
 * serialized by toJSONObject onto the base event JSON.
 */
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.model.game.SocialPresentActionSheetTypes
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "game.SocialPresentActionSheetStart".
 */
class SocialPresentActionSheetStart @JvmOverloads constructor(
    val sheetType: SocialPresentActionSheetTypes? = null,
    val playerId: String? = null,
    val correlationId: String? = null,
    val gamePlaySessionId: String? = null,
    val gameSdkType: GameSdkType? = null,
    val externalSessionIdTimeStamp: Long? = null
) : DiscreteEvent() {
    init {
        addContextType("game.SocialPresentActionSheetStart")
    }

    /**
     * A Java call with one argument, such as new SocialPresentActionSheetStart(type), fills only
     * sheetType; the other five keys are passed to the helper as null.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "sheetType", sheetType)
        ExtCLUtils.addObjectToJson(json, "playerId", playerId)
        ExtCLUtils.addObjectToJson(json, "correlationId", correlationId)
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId)
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType)
        ExtCLUtils.addObjectToJson(json, "externalSessionIdTimeStamp", externalSessionIdTimeStamp)
    }
}
