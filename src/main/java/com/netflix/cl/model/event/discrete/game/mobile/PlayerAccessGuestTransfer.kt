/*
 * Represents one client-logging event holding five nullable values. The init block passes a fixed
 * context-type name to addContextType, and toJSONObject extends the base class's JSON with every
 * value under a key spelled like its property.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "game.mobile.PlayerAccessGuestTransfer".
 */
class PlayerAccessGuestTransfer @JvmOverloads constructor(
    val transferType: Any? = null,
    val transferId: String? = null,
    val gamePlaySessionId: String? = null,
    val gameSdkType: GameSdkType? = null,
    val externalSessionIdTimeStamp: Long? = null
) : DiscreteEvent() {
    init {
        addContextType("game.mobile.PlayerAccessGuestTransfer")
    }

    /**
     * Key strings are literals, so renaming a property leaves its emitted key unchanged.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "transferType", transferType)
        ExtCLUtils.addObjectToJson(json, "transferId", transferId)
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId)
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType)
        ExtCLUtils.addObjectToJson(json, "externalSessionIdTimeStamp", externalSessionIdTimeStamp)
    }
}
