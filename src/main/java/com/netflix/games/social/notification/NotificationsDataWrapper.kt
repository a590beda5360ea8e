/*
 * Groups notifications for display and logging: count, screen, optional handle, description and
 * the source entries.
 */
package com.netflix.games.social.notification

import com.netflix.cl.model.AppView

internal data class NotificationsDataWrapper(
    val size: Int,
    val appView: AppView,
    val handle: String?,
    val description: String,
    val originalData: List<SocialNotificationData>,
)
