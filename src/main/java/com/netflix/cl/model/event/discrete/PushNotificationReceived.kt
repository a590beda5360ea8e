/*
 * A tracked event that adds delayMs to the usual push fields. trackingInfo stays null because the
 * parent's no-argument constructor is used.
 */
package com.netflix.cl.model.event.discrete

import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "PushNotificationReceived".
 */
class PushNotificationReceived @JvmOverloads constructor(
    val delayMs: Long? = null,
    val isTest: Boolean? = null,
    val eventId: String? = null,
    val notificationMetadata: Any? = null
) : DiscreteEventTracked() {
    init {
        addContextType("PushNotificationReceived")
    }

    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "delayMs", delayMs)
        ExtCLUtils.addObjectToJson(json, "isTest", isTest)
        ExtCLUtils.addObjectToJson(json, "eventId", eventId)
        ExtCLUtils.addObjectToJson(json, "notificationMetadata", notificationMetadata)
    }
}
