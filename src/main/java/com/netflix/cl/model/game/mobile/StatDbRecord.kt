/*
 * Data for a stored stat record: it wraps a StatItem together with an id, a category and a
 * timestamp.
 */
package com.netflix.cl.model.game.mobile

import com.netflix.cl.model.Data
import com.netflix.cl.model.game.StatItem
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging data.
 */
class StatDbRecord @JvmOverloads constructor(
    val id: String? = null,
    val statItem: StatItem? = null,
    val category: String? = null,
    val timestamp: Long? = null
) : Data() {
    /**
     * statItem nests as its own JSON object. timestamp is a Long, stored as a JSON number and left
     * out when null.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "id", id)
        ExtCLUtils.addObjectToJson(json, "statItem", statItem)
        ExtCLUtils.addObjectToJson(json, "category", category)
        ExtCLUtils.addObjectToJson(json, "timestamp", timestamp)
    }
}
