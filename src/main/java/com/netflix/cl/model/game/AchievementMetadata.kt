/*
 * Data that holds achievement ids, titles and pending ids as arrays. Each one is written as a JSON
 * array whose elements are converted one by one.
 */
package com.netflix.cl.model.game

import com.netflix.cl.model.Data
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging data.
 */
class AchievementMetadata @JvmOverloads constructor(
    val achievementIds: Array<*>? = null,
    val titles: Array<*>? = null,
    val pendingIds: Array<*>? = null
) : Data() {
    /**
     * An empty array gives [], while a null one leaves the key out.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "achievementIds", achievementIds)
        ExtCLUtils.addObjectToJson(json, "titles", titles)
        ExtCLUtils.addObjectToJson(json, "pendingIds", pendingIds)
    }
}
