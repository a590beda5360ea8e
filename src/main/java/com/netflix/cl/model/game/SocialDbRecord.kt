/*
 * Data for one social entry: the player id, display name, friendship status, presence status and
 * presence label.
 */
package com.netflix.cl.model.game

import com.netflix.cl.model.Data
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging data.
 */
class SocialDbRecord @JvmOverloads constructor(
    val playerId: String? = null,
    val friendshipStatus: FriendshipStatus? = null,
    val displayName: String? = null,
    val presenceStatus: PresenceStatus? = null,
    val presenceLabel: String? = null
) : Data() {
    /**
     * friendshipStatus is written as its constant name, and presenceStatus is converted by its
     * runtime type. Null fields are left out.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "playerId", playerId)
        ExtCLUtils.addObjectToJson(json, "friendshipStatus", friendshipStatus)
        ExtCLUtils.addObjectToJson(json, "displayName", displayName)
        ExtCLUtils.addObjectToJson(json, "presenceStatus", presenceStatus)
        ExtCLUtils.addObjectToJson(json, "presenceLabel", presenceLabel)
    }
}
