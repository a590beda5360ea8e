/*
 * Data for a single stat with a name, a key and a value, all strings; StatDbRecord nests it.
 */
package com.netflix.cl.model.game

import com.netflix.cl.model.Data
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging data.
 */
class StatItem @JvmOverloads constructor(
    val name: String? = null,
    val key: String? = null,
    val value: String? = null
) : Data() {
    /**
     * value is kept as the string given and is never parsed into a number.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "name", name)
        ExtCLUtils.addObjectToJson(json, "key", key)
        ExtCLUtils.addObjectToJson(json, "value", value)
    }
}
