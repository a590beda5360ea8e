/*
 * Two small onboarding contracts: TokenReporter implements TokenRegistry, and the permission check
 * is a single boolean query.
 */
package com.netflix.games.messaging.push

/** Where the messaging onboarding hands the push token, with the notification permission and login state. */
interface TokenRegistry {
    suspend fun updateToken(token: String?, permission: Boolean, loggedIn: Boolean)
}

/** Whether the player lets the game post notifications. */
interface NotificationPermission {
    fun isGranted(): Boolean
}
