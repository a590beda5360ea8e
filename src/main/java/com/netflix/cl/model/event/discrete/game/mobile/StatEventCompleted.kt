/*
 * Represents a client-logging event for a completed stat operation. It carries the StatItem,
 * StatsService, key and statKey, API name, timestamp, error fields, duration, tracking id and SDK
 * values. Construction sets the context type, and toJSONObject appends all twelve values to the
 * base JSON, as StatEventStarted does for its smaller set.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.model.game.StatItem
import com.netflix.cl.model.game.StatsService
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "game.mobile.StatEventCompleted".
 */
class StatEventCompleted @JvmOverloads constructor(
    val statItem: StatItem? = null,
    val service: StatsService? = null,
    val key: String? = null,
    val apiName: String? = null,
    val timestamp: Long? = null,
    val errorCode: String? = null,
    val statKey: String? = null,
    val errorMessage: String? = null,
    val durationMs: Long? = null,
    val trackingId: String? = null,
    val gameSdkType: GameSdkType? = null,
    val externalSessionIdTimeStamp: Long? = null
) : DiscreteEvent() {
    init {
        addContextType("game.mobile.StatEventCompleted")
    }

    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "statItem", statItem)
        ExtCLUtils.addObjectToJson(json, "service", service)
        // key and statKey are separate fields with separate JSON keys; setting one never fills the
        // other.
        ExtCLUtils.addObjectToJson(json, "key", key)
        ExtCLUtils.addObjectToJson(json, "apiName", apiName)
        // timestamp and externalSessionIdTimeStamp are distinct Long fields; the class does not
        // relate or convert them.
        ExtCLUtils.addObjectToJson(json, "timestamp", timestamp)
        ExtCLUtils.addObjectToJson(json, "errorCode", errorCode)
        ExtCLUtils.addObjectToJson(json, "statKey", statKey)
        ExtCLUtils.addObjectToJson(json, "errorMessage", errorMessage)
        ExtCLUtils.addObjectToJson(json, "durationMs", durationMs)
        ExtCLUtils.addObjectToJson(json, "trackingId", trackingId)
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType)
        ExtCLUtils.addObjectToJson(json, "externalSessionIdTimeStamp", externalSessionIdTimeStamp)
    }
}
