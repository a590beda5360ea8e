/*
 * Exclusive: Logger.addContext keeps only the newest Device, whose deviceName then goes with every
 * batch until it is removed.
 */
package com.netflix.cl.model.context

import com.netflix.cl.model.Exclusive
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging context "Device".
 */
class Device @JvmOverloads constructor(
    val deviceName: String? = null
) : CLContext(), Exclusive {
    init {
        addContextType("Device")
    }

    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "deviceName", deviceName)
    }
}
