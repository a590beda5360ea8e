/*
 * Defines the push-message service contract and its errors. Event notification returns at once,
 * while token registration and revocation suspend and report a RegistrationError on failure. As a
 * NotificationHandler, its process call is routed to notifyMessagingEvent and returns that
 * Outcome.
 */
package com.netflix.games.messaging.api

import com.netflix.games.Outcome
import com.netflix.games.messaging.client.NotificationHandler
import com.netflix.games.messaging.notifications.NotificationEvent

/**
 * Logs what happens to push messages and registers or revokes the push token with the server.
 */
internal interface NotificationsService : NotificationHandler {
    sealed interface EventError {
        data class Failed(val cause: Throwable) : EventError
    }

    sealed interface RegistrationError {
        data object TimedOut : RegistrationError

        data class Failed(val cause: Throwable) : RegistrationError

        /**
         * RegisterTokenCallback fills these from the failing status.
         */
        data class ServerError(val code: Int, val message: String?) : RegistrationError
    }

    fun notifyMessagingEvent(event: NotificationEvent, notificationJson: String): Outcome<Unit, EventError>

    suspend fun registerMessagingToken(notificationToken: String): Outcome<Unit, RegistrationError>

    suspend fun revokeMessagingToken(notificationToken: String): Outcome<Unit, RegistrationError>

    override suspend fun process(event: NotificationEvent, jsonData: String): Any? = notifyMessagingEvent(event, jsonData)
}

internal typealias NotificationSettings = com.netflix.games.messaging.core.NotificationSettings
