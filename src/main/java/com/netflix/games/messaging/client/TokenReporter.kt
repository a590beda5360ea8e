/*
 * Maps the player's state onto a server call. report chooses between register and revoke, and
 * updateToken drops calls that lack a token or a login before delegating to report.
 */
package com.netflix.games.messaging.client

import com.netflix.games.messaging.api.NotificationsService
import com.netflix.games.messaging.push.TokenRegistry

/**
 * Registers the push token while the player is onboarded and allows notifications, and revokes it
 * otherwise. In messaging easy mode it is also where the SDK hands its own token.
 */
internal class TokenReporter(private val service: NotificationsService) : MetricsReporter, TokenRegistry {
    override suspend fun report(token: String, isEnabled: Boolean, isOnboarded: Boolean) {
        if (isEnabled && isOnboarded) {
            service.registerMessagingToken(token)
        } else {
            service.revokeMessagingToken(token)
        }
    }

    /** The SDK's own token: reported once there is one and the player is signed in. */
    override suspend fun updateToken(token: String?, permission: Boolean, loggedIn: Boolean) {
        // loggedIn is passed as isOnboarded, so past this check the permission alone decides:
        // permission false revokes, true registers.
        if (token != null && loggedIn) report(token, permission, loggedIn)
    }
}
