/*
 * The small interfaces the messaging client is built from: token storage, token reporting, event
 * handling and the enabled flag. TokenReporter, NotificationTokenStore and NotificationSettings
 * implement them.
 */
package com.netflix.games.messaging.client

import com.netflix.games.messaging.notifications.NotificationEvent

/** Keeps the game's push token. */
internal interface TokenStore {
    fun getToken(): String?

    fun saveToken(token: String)
}

/** Reports the push token to the server: registered while notifications may reach the player, else revoked. */
internal fun interface MetricsReporter {
    suspend fun report(token: String, isEnabled: Boolean, isOnboarded: Boolean)
}

/** Handles what happened to a push message. */
internal fun interface NotificationHandler {
    /**
     * The return type is untyped; NotificationsService returns its Outcome here.
     */
    suspend fun process(event: NotificationEvent, jsonData: String): Any?
}

/** Whether the player lets the game's notifications through. */
internal interface OnboardingSettings {
    val isEnabled: Boolean
}
