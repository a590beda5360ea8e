/*
 * Records how a player access check ended: success, the game session id, whether the game just
 * launched, attempts, error code and message, duration, and the play session, game ids, SDK and
 * timestamp fields. It carries both gameSessionId and gamePlaySessionId as separate String keys,
 * six parameters apart, so positional callers must keep them straight. Values are fixed at
 * construction and added to the base JSON when the event is serialized.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "game.mobile.PlayerAccessCheckEnd".
 */
class PlayerAccessCheckEnd @JvmOverloads constructor(
    val success: Boolean? = null,
    val gameSessionId: String? = null,
    val justLaunched: Boolean? = null,
    val attempts: Long? = null,
    val errorCode: String? = null,
    val errorMessage: String? = null,
    val durationMs: Long? = null,
    val gamePlaySessionId: String? = null,
    val gameIds: Any? = null,
    val gameSdkType: GameSdkType? = null,
    val externalSessionIdTimeStamp: Long? = null
) : DiscreteEvent() {
    init {
        addContextType("game.mobile.PlayerAccessCheckEnd")
    }

    /**
     * Writes success, gameSessionId and justLaunched first, then the shared outcome and session
     * fields.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "success", success)
        ExtCLUtils.addObjectToJson(json, "gameSessionId", gameSessionId)
        ExtCLUtils.addObjectToJson(json, "justLaunched", justLaunched)
        ExtCLUtils.addObjectToJson(json, "attempts", attempts)
        ExtCLUtils.addObjectToJson(json, "errorCode", errorCode)
        ExtCLUtils.addObjectToJson(json, "errorMessage", errorMessage)
        ExtCLUtils.addObjectToJson(json, "durationMs", durationMs)
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId)
        ExtCLUtils.addObjectToJson(json, "gameIds", gameIds)
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType)
        ExtCLUtils.addObjectToJson(json, "externalSessionIdTimeStamp", externalSessionIdTimeStamp)
    }
}
