/*
 * Carries min, max, sum, sumSquares and count as given, without computing any of them. It adds no
 * type name, so its JSON has no type key.
 */
package com.netflix.cl.model

import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging data.
 */
class SummaryStatistics @JvmOverloads constructor(
    val min: Double? = null,
    val max: Double? = null,
    val sumSquares: Double? = null,
    val count: Long? = null,
    val sum: Double? = null
) : Data() {
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "min", min)
        ExtCLUtils.addObjectToJson(json, "max", max)
        ExtCLUtils.addObjectToJson(json, "sumSquares", sumSquares)
        ExtCLUtils.addObjectToJson(json, "count", count)
        ExtCLUtils.addObjectToJson(json, "sum", sum)
    }
}
