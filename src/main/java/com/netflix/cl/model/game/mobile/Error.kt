/*
 * Data that describes an error with a code, sub-code, fatal flag and message, written under those
 * keys after Data's own fields.
 */
package com.netflix.cl.model.game.mobile

import com.netflix.cl.model.Data
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging data.
 */
class Error @JvmOverloads constructor(
    val code: String? = null,
    val subCode: String? = null,
    val fatal: Boolean? = null,
    val message: String? = null
) : Data() {
    /**
     * fatal becomes a JSON boolean only when it is set. A null flag leaves the key out rather than
     * writing false.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "code", code)
        ExtCLUtils.addObjectToJson(json, "subCode", subCode)
        ExtCLUtils.addObjectToJson(json, "fatal", fatal)
        ExtCLUtils.addObjectToJson(json, "message", message)
    }
}
