/*
 * Width and height as separate nullable ints. It is Exclusive, so a newly added resolution
 * replaces the old one in every later batch.
 */
package com.netflix.cl.model.context

import com.netflix.cl.model.Exclusive
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging context "ScreenResolution".
 */
class ScreenResolution @JvmOverloads constructor(
    val width: Int? = null,
    val height: Int? = null
) : CLContext(), Exclusive {
    init {
        addContextType("ScreenResolution")
    }

    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "width", width)
        ExtCLUtils.addObjectToJson(json, "height", height)
    }
}
