/*
 * Data with just a player id string, written under "playerId" and left out entirely when null.
 */
package com.netflix.cl.model.game

import com.netflix.cl.model.Data
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging data.
 */
class PlayerIdentity @JvmOverloads constructor(
    val playerId: String? = null
) : Data() {
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "playerId", playerId)
    }
}
