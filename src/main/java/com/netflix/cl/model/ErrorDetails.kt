/*
 * Holds an error's details and writes them under fixed keys after the base JSON. It adds no type
 * name, so its JSON has no type key.
 */
package com.netflix.cl.model

import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * What an error event reports about the error: its code, message, whether it ended the operation, the
 * stack trace and the inner errors.
 */
class ErrorDetails(
    val code: String?,
    val message: String?,
    val terminal: Boolean?,
    val stackTrace: String?,
    val innerError: Array<String>?
) : Data() {

    override fun toJSONObject(): JSONObject {
        val json = super.toJSONObject()
        // Text fields go through addStringToJson, while terminal and innerError go through
        // addObjectToJson.
        ExtCLUtils.addStringToJson(json, "code", code)
        ExtCLUtils.addStringToJson(json, "message", message)
        ExtCLUtils.addObjectToJson(json, "terminal", terminal)
        ExtCLUtils.addStringToJson(json, "stackTrace", stackTrace)
        ExtCLUtils.addObjectToJson(json, "innerError", innerError)
        return json
    }
}
