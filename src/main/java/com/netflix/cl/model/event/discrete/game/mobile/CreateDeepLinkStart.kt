/*
 * Records the start of deep-link creation with the encoded payload, a request id, the game play
 * session and the SDK type. From Java, @JvmOverloads allows new CreateDeepLinkStart(payload) or
 * any longer prefix, with the omitted trailing values left null.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "game.mobile.CreateDeepLinkStart".
 */
class CreateDeepLinkStart @JvmOverloads constructor(
    val deepLinkEncodedPayload: String? = null,
    val requestId: String? = null,
    val gamePlaySessionId: String? = null,
    val gameSdkType: GameSdkType? = null
) : DiscreteEvent() {
    init {
        addContextType("game.mobile.CreateDeepLinkStart")
    }

    /**
     * Adds the four values on top of the base event's JSON and returns that same object.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "deepLinkEncodedPayload", deepLinkEncodedPayload)
        ExtCLUtils.addObjectToJson(json, "requestId", requestId)
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId)
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType)
    }
}
