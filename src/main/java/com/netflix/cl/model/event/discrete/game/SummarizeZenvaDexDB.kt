/*
 * Logs a summary array of records tied to a profile. It has the same shape as SummarizeSocialDB,
 * but profileGuid replaces gamePlaySessionId.
 */
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "game.SummarizeZenvaDexDB".
 */
class SummarizeZenvaDexDB @JvmOverloads constructor(
    val records: Array<*>? = null,
    val profileGuid: String? = null,
    val gameSdkType: GameSdkType? = null,
    val externalSessionIdTimeStamp: Long? = null
) : DiscreteEvent() {
    init {
        addContextType("game.SummarizeZenvaDexDB")
    }

    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "records", records)
        // No gamePlaySessionId key is written, so this payload is tied to a profile rather than to
        // a play session.
        ExtCLUtils.addObjectToJson(json, "profileGuid", profileGuid)
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType)
        ExtCLUtils.addObjectToJson(json, "externalSessionIdTimeStamp", externalSessionIdTimeStamp)
    }
}
