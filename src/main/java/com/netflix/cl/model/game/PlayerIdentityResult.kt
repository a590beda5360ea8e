/*
 * Pairs a player identity with its lookup status: the identity nests as an object, and the status
 * is written as its constant name.
 */
package com.netflix.cl.model.game

import com.netflix.cl.model.Data
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging data.
 */
class PlayerIdentityResult @JvmOverloads constructor(
    val playerIdentity: PlayerIdentity? = null,
    val playerStatus: PlayerStatus? = null
) : Data() {
    /**
     * Either field may be null, and that key is then missing from the object.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "playerIdentity", playerIdentity)
        ExtCLUtils.addObjectToJson(json, "playerStatus", playerStatus)
    }
}
