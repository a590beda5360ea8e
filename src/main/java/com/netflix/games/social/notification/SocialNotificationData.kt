/*
 * Pairs a social player with the kind of notification raised about them.
 */
package com.netflix.games.social.notification

import com.netflix.games.social.ui.models.SocialPlayer

data class SocialNotificationData(
    val socialPlayer: SocialPlayer,
    val notificationType: NotificationType,
)
