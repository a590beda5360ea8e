/*
 * A tracked event whose type array is ["DiscreteEventTracked","PushNotificationAcknowledged"]. It
 * passes no trackingInfo, so that stays null, and eventId, isTest and notificationMetadata follow.
 */
package com.netflix.cl.model.event.discrete

import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "PushNotificationAcknowledged".
 */
class PushNotificationAcknowledged @JvmOverloads constructor(
    val eventId: String? = null,
    val isTest: Boolean? = null,
    val notificationMetadata: Any? = null
) : DiscreteEventTracked() {
    init {
        // Added after the parent's name because Kotlin runs superclass init blocks first.
        addContextType("PushNotificationAcknowledged")
    }

    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "eventId", eventId)
        ExtCLUtils.addObjectToJson(json, "isTest", isTest)
        ExtCLUtils.addObjectToJson(json, "notificationMetadata", notificationMetadata)
    }
}
