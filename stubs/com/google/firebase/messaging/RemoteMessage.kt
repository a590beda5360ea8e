/*
 * Stand-in for the Firebase client library: a push message as the messaging service receives it,
 * read from the extras of its intent ("notification_title"/"notification_body" hold the
 * notification part, every other string extra is data).
 */
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(private val extras: Bundle) {
    class Notification(val title: String?, val body: String?)

    val data: Map<String, String> by lazy {
        extras.keySet()
            .filter { it !in NOTIFICATION_KEYS }
            .mapNotNull { key -> extras.getString(key)?.let { key to it } }
            .toMap()
    }

    val notification: Notification?
        get() {
            val title = extras.getString("notification_title")
            val body = extras.getString("notification_body")
            return if (title == null && body == null) null else Notification(title, body)
        }

    private companion object {
        val NOTIFICATION_KEYS = setOf("notification_title", "notification_body")
    }
}
