/*
 * Builds the logging payload for a friendship-status change. The constructor stores five optional
 * values, the init block tags the event with its context type, and toJSONObject copies each value
 * into the JSON that DiscreteEvent produces.
 */
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.FriendshipStatusAsync
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "game.SocialFriendshipStatusUpdated".
 */
class SocialFriendshipStatusUpdated @JvmOverloads constructor(
    val status: FriendshipStatusAsync? = null,
    val playerId: String? = null,
    val gamePlaySessionId: String? = null,
    val gameSdkType: GameSdkType? = null,
    val externalSessionIdTimeStamp: Long? = null
) : DiscreteEvent() {
    init {
        addContextType("game.SocialFriendshipStatusUpdated")
    }

    /**
     * Starts from the base event's JSON and adds this event's keys to that same object, which
     * `also` then returns.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "status", status)
        ExtCLUtils.addObjectToJson(json, "playerId", playerId)
        ExtCLUtils.addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId)
        ExtCLUtils.addObjectToJson(json, "gameSdkType", gameSdkType)
        ExtCLUtils.addObjectToJson(json, "externalSessionIdTimeStamp", externalSessionIdTimeStamp)
    }
}
