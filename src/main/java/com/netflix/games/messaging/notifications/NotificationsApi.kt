/*
 * Declares the public push-message API: a game registers its token and reports each lifecycle
 * event of a message, named by NotificationEvent, with the message data as JSON.
 */
package com.netflix.games.messaging.notifications

interface NotificationsApi {
    /** Registers the game's push token for this player. */
    fun registerNotificationToken(notificationToken: String)

    /** Reports what happened to a push message (its data as JSON). */
    fun handleNotificationEvent(notificationEvent: NotificationEvent, jsonData: String)
}

enum class NotificationEvent {
    RECEIVED,
    SCHEDULED,
    PRESENTED,
    ACKNOWLEDGED,
    DISMISSED,
    IGNORED,
}
