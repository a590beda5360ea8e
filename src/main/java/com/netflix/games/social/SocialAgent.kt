/*
 * Declares the social agent's core: registering the game's handlers for social events, the
 * database and network clients it hands out, the switches for friends, presence and notifications,
 * and the sync of shown friend-request notifications.
 */
package com.netflix.games.social

import com.netflix.games.social.db.SocialDbServiceApi
import com.netflix.games.social.network.SocialNetworkClient
import com.netflix.games.social.notification.SocialNotificationData

/** The social agent's core: the game's event handlers, the social database and network, and the feature checks. */
interface SocialAgent {
    fun registerEventHandler(handler: SocialEventHandler)

    fun unregisterEventHandler(handler: SocialEventHandler)

    fun getSocialDbService(): SocialDbServiceApi

    fun getSocialNetworkClient(): SocialNetworkClient

    /**
     * Whether friends features are switched on.
     */
    fun isFriendsEnabled(): Boolean

    fun isPresenceEnabled(): Boolean

    fun isNotificationsEnabled(): Boolean

    /** Records that the friend-request pop-ups of [notifications] were shown and tells the server. */
    suspend fun syncNotifications(notifications: List<SocialNotificationData>)
}
