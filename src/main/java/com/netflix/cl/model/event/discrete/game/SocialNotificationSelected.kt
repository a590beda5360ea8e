/*
 * Logs a selection on a social notification. It has the same view, id and details as
 * SocialNotificationPresented plus the command taken, all copied into the base JSON by
 * toJSONObject.
 */
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "game.SocialNotificationSelected".
 */
class SocialNotificationSelected @JvmOverloads constructor(
    val command: CommandValue? = null,
    val view: AppView? = null,
    val notificationId: String? = null,
    val details: String? = null
) : DiscreteEvent() {
    init {
        addContextType("game.SocialNotificationSelected")
    }

    /**
     * The four addObjectToJson calls are independent, so adding or removing one touches no other
     * key.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "command", command)
        ExtCLUtils.addObjectToJson(json, "view", view)
        ExtCLUtils.addObjectToJson(json, "notificationId", notificationId)
        ExtCLUtils.addObjectToJson(json, "details", details)
    }
}
