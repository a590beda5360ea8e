/*
 * Wraps notification JSON. One class hands the JSON unchanged to client logging, and the other
 * reads two optional fields from it.
 */
package com.netflix.nfgsdk.internal.notifications

import com.netflix.cl.model.Data
import org.json.JSONObject

/**
 * The notification's own data, as the push message carried it, for the client-logging events.
 */
class NotificationMetadata(notificationJson: String) : Data() {
    /**
     * Parsing happens at construction, so malformed JSON throws JSONException from the
     * constructor.
     */
    private val json = JSONObject(notificationJson)

    override fun toJSONObject(): JSONObject = json
}

/**
 * A local notification that the game scheduled: its id and context.
 */
class ScheduledNotificationData(notificationJson: String) {
    private val json = JSONObject(notificationJson)

    /**
     * A missing or empty field reads as null.
     */
    fun notificationId(): String? = json.optString("notificationId").takeIf { it.isNotEmpty() }

    fun notificationContext(): String? = json.optString("notificationContext").takeIf { it.isNotEmpty() }
}
