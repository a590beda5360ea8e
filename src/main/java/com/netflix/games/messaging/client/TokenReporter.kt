package com.netflix.games.messaging.client

import com.netflix.games.messaging.api.NotificationsService

/**
 * Registers the push token while the player is onboarded and allows notifications, and revokes it
 * otherwise.
 */
internal class TokenReporter(private val service: NotificationsService) : MetricsReporter {
    override suspend fun report(token: String, isEnabled: Boolean, isOnboarded: Boolean) {
        if (isEnabled && isOnboarded) {
            service.registerMessagingToken(token)
        } else {
            service.revokeMessagingToken(token)
        }
    }
}
