/*
 * Represents a client-logging event summarizing a stat database, carrying an untyped records
 * array, tracking id and SDK values, with its context type set at construction.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "game.mobile.SummarizeStatDB".
 */
class SummarizeStatDB @JvmOverloads constructor(
    val records: Array<*>? = null,
    val trackingId: String? = null,
    val gameSdkType: GameSdkType? = null,
    val externalSessionIdTimeStamp: Long? = null
) : DiscreteEvent() {
    init {
        addContextType("game.mobile.SummarizeStatDB")
    }

    /**
     * records is an Array<*> of unknown element type, passed whole to addObjectToJson, so its JSON
     * shape depends on that helper and on the elements.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "records", records)
        ExtCLUtils.addObjectToJson(json, "trackingId", trackingId)
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType)
        ExtCLUtils.addObjectToJson(json, "externalSessionIdTimeStamp", externalSessionIdTimeStamp)
    }
}
