/*
 * Records the scheduling of a local notification. It passes no trackingInfo to
 * DiscreteEventTracked, so that field stays null. The type array reads
 * ["DiscreteEventTracked","LocalNotificationScheduled"], and time, trackingInfo and its own four
 * keys follow.
 */
package com.netflix.cl.model.event.discrete

import com.netflix.cl.util.ExtCLUtils
import org.json.JSONObject

/**
 * Client-logging event "LocalNotificationScheduled".
 */
class LocalNotificationScheduled @JvmOverloads constructor(
    val notificationId: String? = null,
    val notificationCategory: String? = null,
    val eventId: String? = null,
    val notificationMetadata: Any? = null
) : DiscreteEventTracked() {
    init {
        addContextType("LocalNotificationScheduled")
    }

    override fun toJSONObject(): JSONObject = super.toJSONObject().also { json ->
        ExtCLUtils.addObjectToJson(json, "notificationId", notificationId)
        ExtCLUtils.addObjectToJson(json, "notificationCategory", notificationCategory)
        ExtCLUtils.addObjectToJson(json, "eventId", eventId)
        // notificationMetadata is typed Any, so its JSON form depends on addObjectToJson.
        ExtCLUtils.addObjectToJson(json, "notificationMetadata", notificationMetadata)
    }
}
