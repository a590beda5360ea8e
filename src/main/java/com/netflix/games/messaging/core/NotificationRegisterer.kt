/*
 * Syncs a push token with TokenService based on notification permission and login state: with both
 * true it registers, with permission false but logged in it revokes, and when logged out it calls
 * neither service method. Each Either result is handed to logFailure instead of being returned to
 * the caller.
 */
package com.netflix.games.messaging.core

import com.netflix.games.logging.SdkLoggable as Loggable
import com.netflix.games.logging.Logger

class NotificationRegisterer(private val service: TokenService,
                             override val logger: Logger,
                             override val tag: String = TAG) : Loggable {

    suspend fun updateState(token: String, permission: Boolean, isLoggedIn: Boolean) {
        // Logs the full token text on every call, before any branch is chosen.
        logger.log(TAG, "Configuration state update: token=$token, permission=$permission, isLoggedIn=$isLoggedIn")

        if (!permission || !isLoggedIn) { // Token should be revoked
            // Revoke only while logged in
            if (isLoggedIn) {
                logger.log(TAG, "Revoking token")
                service.revoke(token).logFailure()
            } else {
                logger.log(TAG, "Not logged in, skipping token registration/revoke")
            }
        } else { // User is logged in and has notifications enabled, register the token
            logger.log(TAG, "Registering token $token")
            service.register(token).logFailure()
        }
    }

    companion object {
        private const val TAG = "NotificationRegisterer"
    }
}
