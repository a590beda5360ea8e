/*
 * Forwards to the DAO's notification query for one profile ucid, returning its flow unchanged.
 */
package com.netflix.games.social.db

import com.netflix.games.social.notification.SocialNotificationData as SocialNotification
import kotlinx.coroutines.flow.Flow

fun SocialDao.notificationsFlow(profileUcid: String): Flow<List<SocialNotification?>> =
    getNotificationsFlow(profileUcid)
