/*
 * Represents a client-logging event for a starting stat operation, with StatItem, StatsService,
 * key, tracking id and SDK values. All six of its keys reappear in StatEventCompleted, which adds
 * outcome and timing fields. Construction sets the context type, and toJSONObject adds the values
 * to the base JSON.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.model.game.StatItem
import com.netflix.cl.model.game.StatsService
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "game.mobile.StatEventStarted".
 */
class StatEventStarted @JvmOverloads constructor(
    val statItem: StatItem? = null,
    val service: StatsService? = null,
    val key: String? = null,
    val trackingId: String? = null,
    val gameSdkType: GameSdkType? = null,
    val externalSessionIdTimeStamp: Long? = null
) : DiscreteEvent() {
    init {
        addContextType("game.mobile.StatEventStarted")
    }

    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "statItem", statItem)
        ExtCLUtils.addObjectToJson(json, "service", service)
        ExtCLUtils.addObjectToJson(json, "key", key)
        // trackingId also appears in SummarizeStatDB under the same key.
        ExtCLUtils.addObjectToJson(json, "trackingId", trackingId)
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType)
        ExtCLUtils.addObjectToJson(json, "externalSessionIdTimeStamp", externalSessionIdTimeStamp)
    }
}
