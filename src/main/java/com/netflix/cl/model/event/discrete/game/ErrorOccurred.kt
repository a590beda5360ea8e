/*
 * Serializes a game error as a discrete event. The short constructor fills identifier, sdkType and
 * priority with null, and errorType is the only argument declared non-null.
 */
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * An error in a game-side operation: its type, details and the game play session it happened in.
 */
class ErrorOccurred(
    val action: String?,
    val errorType: ErrorType,
    val identifier: String?,
    val errorDetails: ErrorDetails?,
    val requestId: String?,
    val sdkType: GameSdkType?,
    val priority: String?
) : DiscreteEvent() {

    constructor(action: String?, errorType: ErrorType, errorDetails: ErrorDetails?, requestId: String?) :
        this(action, errorType, null, errorDetails, requestId, null, null)

    init {
        addContextType("game.ErrorOccurred")
    }

    override fun toJSONObject(): JSONObject {
        val json = super.toJSONObject()
        ExtCLUtils.addStringToJson(json, "action", action)
        ExtCLUtils.addObjectToJson(json, "errorType", errorType)
        ExtCLUtils.addStringToJson(json, "identifier", identifier)
        ExtCLUtils.addObjectToJson(json, "errorDetails", errorDetails)
        // requestId is written under the key gameplaySessionId, and sdkType below under
        // gameSdkType, so these JSON keys differ from the property names.
        ExtCLUtils.addStringToJson(json, "gameplaySessionId", requestId)
        ExtCLUtils.addObjectToJson(json, "gameSdkType", sdkType)
        ExtCLUtils.addStringToJson(json, "priority", priority)
        return json
    }
}
