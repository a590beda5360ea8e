/*
 * Holds sdkVersion as a string; it is Exclusive, so adding a newer one through Logger.addContext
 * replaces the older one.
 */
package com.netflix.cl.model.context.game.mobile

import com.netflix.cl.model.Exclusive
import com.netflix.cl.model.context.CLContext
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging context "game.mobile.GameSdkVersion".
 */
class GameSdkVersion @JvmOverloads constructor(
    val sdkVersion: String? = null
) : CLContext(), Exclusive {
    init {
        // The logged type is this prefixed string rather than the class name.
        addContextType("game.mobile.GameSdkVersion")
    }

    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "sdkVersion", sdkVersion)
    }
}
