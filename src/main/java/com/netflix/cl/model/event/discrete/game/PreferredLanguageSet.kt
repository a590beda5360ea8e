/*
 * Logs a request to set a gamer's preferred language, adding the language itself to the gamer id,
 * request id, SDK type and priority that a reset carries.
 */
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "game.PreferredLanguageSet".
 */
class PreferredLanguageSet @JvmOverloads constructor(
    val gamerId: String? = null,
    val language: String? = null,
    val requestId: String? = null,
    val sdkType: GameSdkType? = null,
    val priority: Any? = null
) : DiscreteEvent() {
    init {
        addContextType("game.PreferredLanguageSet")
    }

    /**
     * language is written between gamerId and requestId; all five values go into the base event's
     * JSON through addObjectToJson.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "gamerId", gamerId)
        ExtCLUtils.addObjectToJson(json, "language", language)
        ExtCLUtils.addObjectToJson(json, "requestId", requestId)
        ExtCLUtils.addObjectToJson(json, "sdkType", sdkType)
        ExtCLUtils.addObjectToJson(json, "priority", priority)
    }
}
