/*
 * Records a failed player config fetch with attempts, duration, API name, error type, source,
 * error details, and the session, SDK and timestamp fields. attempts, durationMs and
 * externalSessionIdTimeStamp are all Long?, so positional calls can swap them without a compile
 * error, while named Kotlin arguments tie each value to its key. The init block tags the context
 * type, and toJSONObject adds the nine values to the base JSON.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "game.mobile.ExperimentationPlayerConfigGetError".
 */
class ExperimentationPlayerConfigGetError @JvmOverloads constructor(
    val attempts: Long? = null,
    val durationMs: Long? = null,
    val apiName: String? = null,
    val errorType: ErrorType? = null,
    val source: Any? = null,
    val errorDetails: ErrorDetails? = null,
    val gamePlaySessionId: String? = null,
    val gameSdkType: GameSdkType? = null,
    val externalSessionIdTimeStamp: Long? = null
) : DiscreteEvent() {
    init {
        addContextType("game.mobile.ExperimentationPlayerConfigGetError")
    }

    /**
     * errorType and errorDetails are passed as objects, so their JSON form comes from ExtCLUtils.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "attempts", attempts)
        ExtCLUtils.addObjectToJson(json, "durationMs", durationMs)
        ExtCLUtils.addObjectToJson(json, "apiName", apiName)
        ExtCLUtils.addObjectToJson(json, "errorType", errorType)
        ExtCLUtils.addObjectToJson(json, "source", source)
        ExtCLUtils.addObjectToJson(json, "errorDetails", errorDetails)
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId)
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType)
        ExtCLUtils.addObjectToJson(json, "externalSessionIdTimeStamp", externalSessionIdTimeStamp)
    }
}
