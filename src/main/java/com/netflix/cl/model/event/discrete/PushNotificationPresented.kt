/*
 * A tracked event for a presented push notification. Unlike Acknowledged and Dismissed, isTest
 * comes first in its constructor, so positional callers must match this order.
 */
package com.netflix.cl.model.event.discrete

import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "PushNotificationPresented".
 */
class PushNotificationPresented @JvmOverloads constructor(
    val isTest: Boolean? = null,
    val eventId: String? = null,
    val notificationMetadata: Any? = null
) : DiscreteEventTracked() {
    init {
        // Gives ["DiscreteEventTracked","PushNotificationPresented"], with the subclass name last.
        addContextType("PushNotificationPresented")
    }

    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "isTest", isTest)
        ExtCLUtils.addObjectToJson(json, "eventId", eventId)
        ExtCLUtils.addObjectToJson(json, "notificationMetadata", notificationMetadata)
    }
}
