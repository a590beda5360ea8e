/*
 * Adapts the notification-token read and write methods to TokenStore, so implementers provide only
 * those two and getToken and saveToken forward to them.
 */
package com.netflix.games.messaging.core

import com.netflix.games.messaging.client.TokenStore

/** The push token as the device stores it. */
internal interface NotificationTokenStore : TokenStore {
    fun readNotificationToken(): String?

    fun writeNotificationToken(notificationToken: String)

    override fun getToken(): String? = readNotificationToken()

    override fun saveToken(token: String) = writeNotificationToken(token)
}
