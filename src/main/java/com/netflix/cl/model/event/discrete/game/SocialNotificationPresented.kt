/*
 * Logs that a social notification was shown, with its view, id and free-text details. Unlike most
 * game events here, it has no session, SDK type or timestamp fields.
 */
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "game.SocialNotificationPresented".
 */
class SocialNotificationPresented @JvmOverloads constructor(
    val view: AppView? = null,
    val notificationId: String? = null,
    val details: String? = null
) : DiscreteEvent() {
    init {
        addContextType("game.SocialNotificationPresented")
    }

    /**
     * Only three keys are added on top of whatever the base event puts in.
     */
    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "view", view)
        ExtCLUtils.addObjectToJson(json, "notificationId", notificationId)
        ExtCLUtils.addObjectToJson(json, "details", details)
    }
}
