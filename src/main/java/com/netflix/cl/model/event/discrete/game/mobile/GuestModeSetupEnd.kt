/*
 * Records how guest mode setup ended. It logs the account status, guest membership and profile
 * flags, then the usual API outcome fields (name, success, attempts, error code and message,
 * duration). It also logs a request id and the session, SDK and timestamp fields. There are
 * thirteen nullable parameters, four of them Boolean?, so positional calls can misplace a flag
 * without a compile error; named Kotlin arguments keep each flag with its key. The init block tags
 * the context type, and toJSONObject adds all thirteen values to the base JSON.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "game.mobile.GuestModeSetupEnd".
 */
class GuestModeSetupEnd @JvmOverloads constructor(
    val hasAccountStatus: Boolean? = null,
    val isGuestMember: Boolean? = null,
    val hasProfile: Boolean? = null,
    val apiName: String? = null,
    val success: Boolean? = null,
    val attempts: Long? = null,
    val errorCode: String? = null,
    val errorMessage: String? = null,
    val durationMs: Long? = null,
    val requestId: String? = null,
    val gamePlaySessionId: String? = null,
    val gameSdkType: GameSdkType? = null,
    val externalSessionIdTimeStamp: Long? = null
) : DiscreteEvent() {
    init {
        addContextType("game.mobile.GuestModeSetupEnd")
    }

    /**
     * Writes the three setup flags first, ahead of the API outcome fields.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "hasAccountStatus", hasAccountStatus)
        ExtCLUtils.addObjectToJson(json, "isGuestMember", isGuestMember)
        ExtCLUtils.addObjectToJson(json, "hasProfile", hasProfile)
        ExtCLUtils.addObjectToJson(json, "apiName", apiName)
        ExtCLUtils.addObjectToJson(json, "success", success)
        ExtCLUtils.addObjectToJson(json, "attempts", attempts)
        ExtCLUtils.addObjectToJson(json, "errorCode", errorCode)
        ExtCLUtils.addObjectToJson(json, "errorMessage", errorMessage)
        ExtCLUtils.addObjectToJson(json, "durationMs", durationMs)
        ExtCLUtils.addObjectToJson(json, "requestId", requestId)
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId)
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType)
        ExtCLUtils.addObjectToJson(json, "externalSessionIdTimeStamp", externalSessionIdTimeStamp)
    }
}
