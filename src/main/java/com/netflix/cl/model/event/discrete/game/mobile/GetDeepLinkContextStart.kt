/*
 * Records the start of a deep link context fetch: whether it runs synchronously, the deep link id,
 * the request id, the session and the SDK type. synchronous comes first, so Java callers using the
 * generated overloads must pass it, or null, before any of the ids.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "game.mobile.GetDeepLinkContextStart".
 */
class GetDeepLinkContextStart @JvmOverloads constructor(
    val synchronous: Boolean? = null,
    val deepLinkId: String? = null,
    val requestId: String? = null,
    val gamePlaySessionId: String? = null,
    val gameSdkType: GameSdkType? = null
) : DiscreteEvent() {
    init {
        addContextType("game.mobile.GetDeepLinkContextStart")
    }

    /**
     * Returns the base JSON with these five keys added.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "synchronous", synchronous)
        ExtCLUtils.addObjectToJson(json, "deepLinkId", deepLinkId)
        ExtCLUtils.addObjectToJson(json, "requestId", requestId)
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId)
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType)
    }
}
