/*
 * Records the termination of a game: device id, termination type, whether it was in the
 * foreground, a reason, error details, and the session, SDK and timestamp fields. Each instance
 * tags its context type in init, and toJSONObject writes the eight values onto the base event's
 * JSON.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.model.game.TerminationType
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "game.mobile.GameTermination".
 */
class GameTermination @JvmOverloads constructor(
    val deviceId: Any? = null,
    val terminationType: TerminationType? = null,
    val inForeground: Boolean? = null,
    val reason: String? = null,
    val errorDetails: ErrorDetails? = null,
    val gamePlaySessionId: String? = null,
    val gameSdkType: GameSdkType? = null,
    val externalSessionIdTimeStamp: Long? = null
) : DiscreteEvent() {
    init {
        addContextType("game.mobile.GameTermination")
    }

    /**
     * inForeground is Boolean?, so at the Kotlin level it has three states: true, false or null.
     * deviceId is Any? and is passed through as given.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "deviceId", deviceId)
        ExtCLUtils.addObjectToJson(json, "terminationType", terminationType)
        ExtCLUtils.addObjectToJson(json, "inForeground", inForeground)
        ExtCLUtils.addObjectToJson(json, "reason", reason)
        ExtCLUtils.addObjectToJson(json, "errorDetails", errorDetails)
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId)
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType)
        ExtCLUtils.addObjectToJson(json, "externalSessionIdTimeStamp", externalSessionIdTimeStamp)
    }
}
