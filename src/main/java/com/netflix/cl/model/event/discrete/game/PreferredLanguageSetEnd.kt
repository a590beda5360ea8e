/*
 * Logs how a preferred language set ended: gamer id, handle, success flag, attempt count, class
 * name, error code and time spent, with the request's language, request id, SDK type and priority.
 * It matches PreferredLanguageResetEnd plus the language. However, gamerId comes first in this
 * constructor, so positional calls from Java must follow this order.
 */
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "game.PreferredLanguageSetEnd".
 */
class PreferredLanguageSetEnd @JvmOverloads constructor(
    val gamerId: String? = null,
    val handle: String? = null,
    val success: Boolean? = null,
    val attempts: Int? = null,
    val className: String? = null,
    val errorCode: String? = null,
    val msSpentInCl: Long? = null,
    val language: String? = null,
    val requestId: String? = null,
    val sdkType: GameSdkType? = null,
    val priority: Any? = null
) : DiscreteEvent() {
    init {
        addContextType("game.PreferredLanguageSetEnd")
    }

    /**
     * All eleven values go into the base event's JSON under their property names.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "gamerId", gamerId)
        ExtCLUtils.addObjectToJson(json, "handle", handle)
        ExtCLUtils.addObjectToJson(json, "success", success)
        ExtCLUtils.addObjectToJson(json, "attempts", attempts)
        ExtCLUtils.addObjectToJson(json, "className", className)
        ExtCLUtils.addObjectToJson(json, "errorCode", errorCode)
        ExtCLUtils.addObjectToJson(json, "msSpentInCl", msSpentInCl)
        ExtCLUtils.addObjectToJson(json, "language", language)
        ExtCLUtils.addObjectToJson(json, "requestId", requestId)
        ExtCLUtils.addObjectToJson(json, "sdkType", sdkType)
        ExtCLUtils.addObjectToJson(json, "priority", priority)
    }
}
