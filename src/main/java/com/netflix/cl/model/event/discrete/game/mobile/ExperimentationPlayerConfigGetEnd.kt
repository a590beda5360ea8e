/*
 * Records how a player config fetch ended: the API name, success flag, attempt count, error code
 * and message, duration, source, and the session, SDK and timestamp fields. Java callers using
 * @JvmOverloads must supply arguments in this order and can omit only trailing ones. So to log an
 * error message without a success flag, a caller must still pass apiName, null for success and
 * attempts, and errorCode.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "game.mobile.ExperimentationPlayerConfigGetEnd".
 */
class ExperimentationPlayerConfigGetEnd @JvmOverloads constructor(
    val apiName: String? = null,
    val success: Boolean? = null,
    val attempts: Long? = null,
    val errorCode: String? = null,
    val errorMessage: String? = null,
    val durationMs: Long? = null,
    val source: Any? = null,
    val gamePlaySessionId: String? = null,
    val gameSdkType: GameSdkType? = null,
    val externalSessionIdTimeStamp: Long? = null
) : DiscreteEvent() {
    init {
        addContextType("game.mobile.ExperimentationPlayerConfigGetEnd")
    }

    /**
     * Builds on the base event's JSON, adds the ten keys in constructor order and returns the same
     * object.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "apiName", apiName)
        ExtCLUtils.addObjectToJson(json, "success", success)
        ExtCLUtils.addObjectToJson(json, "attempts", attempts)
        ExtCLUtils.addObjectToJson(json, "errorCode", errorCode)
        ExtCLUtils.addObjectToJson(json, "errorMessage", errorMessage)
        ExtCLUtils.addObjectToJson(json, "durationMs", durationMs)
        ExtCLUtils.addObjectToJson(json, "source", source)
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId)
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType)
        ExtCLUtils.addObjectToJson(json, "externalSessionIdTimeStamp", externalSessionIdTimeStamp)
    }
}
