/*
 * Reports a failed lookup of the current profile: attempt count, class name, error code and type,
 * gamer id, error details, request id, SDK type and priority. The values are fixed at
 * construction. The init block tags the context type, and toJSONObject adds the values to the base
 * JSON in declaration order.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "game.mobile.CurrentProfileGetError".
 */
class CurrentProfileGetError @JvmOverloads constructor(
    val attempts: Int? = null,
    val className: String? = null,
    val errorCode: String? = null,
    val errorType: ErrorType? = null,
    val gamerId: String? = null,
    val errorDetails: ErrorDetails? = null,
    val requestId: String? = null,
    val sdkType: GameSdkType? = null,
    val priority: Any? = null
) : DiscreteEvent() {
    init {
        addContextType("game.mobile.CurrentProfileGetError")
    }

    /**
     * priority is typed Any?, so its JSON form depends on how ExtCLUtils handles whatever object
     * is passed.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "attempts", attempts)
        ExtCLUtils.addObjectToJson(json, "className", className)
        ExtCLUtils.addObjectToJson(json, "errorCode", errorCode)
        ExtCLUtils.addObjectToJson(json, "errorType", errorType)
        ExtCLUtils.addObjectToJson(json, "gamerId", gamerId)
        ExtCLUtils.addObjectToJson(json, "errorDetails", errorDetails)
        ExtCLUtils.addObjectToJson(json, "requestId", requestId)
        ExtCLUtils.addObjectToJson(json, "sdkType", sdkType)
        ExtCLUtils.addObjectToJson(json, "priority", priority)
    }
}
