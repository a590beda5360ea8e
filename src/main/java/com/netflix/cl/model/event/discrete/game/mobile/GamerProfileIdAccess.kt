/*
 * Records an access to a gamer profile id with the gamer id, handle, SDK type and request id.
 * Unlike most events here, it uses the key sdkType rather than gameSdkType and has no session
 * fields. toJSONObject adds the four values to the base JSON.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "game.mobile.GamerProfileIdAccess".
 */
class GamerProfileIdAccess @JvmOverloads constructor(
    val gamerId: String? = null,
    val handle: String? = null,
    val sdkType: GameSdkType? = null,
    val requestId: String? = null
) : DiscreteEvent() {
    init {
        addContextType("game.mobile.GamerProfileIdAccess")
    }

    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "gamerId", gamerId)
        ExtCLUtils.addObjectToJson(json, "handle", handle)
        ExtCLUtils.addObjectToJson(json, "sdkType", sdkType)
        ExtCLUtils.addObjectToJson(json, "requestId", requestId)
    }
}
