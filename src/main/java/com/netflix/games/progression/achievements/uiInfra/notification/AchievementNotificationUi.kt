/*
 * Builds the handler the notification agent registers for achievement pop-ups. It joins the
 * screens' repository, which gives the unseen achievements, to a fresh metrics tracker.
 */
package com.netflix.games.progression.achievements.uiInfra.notification

import com.netflix.games.progression.achievements.uiInfra.provider.AchievementsRepoProvider
import com.netflix.nfgsdk.internal.progression.achievements.metrics.MetricsTracker
import com.netflix.nfgsdk.internal.progression.achievements.notification.AchievementNotifications
import com.netflix.nfgsdk.internal.sdknotification.handler.NotificationHandler

/**
 * The achievements' in-game notification UI that the notification agent adds to its manager: the
 * player's unseen achievements from the screens' repository, their pop-up, and its metrics.
 */
object AchievementNotificationUi {
    /**
     * Each call builds a new handler and tracker. It throws whenever the repository provider
     * throws, for example when the achievements service has not started.
     */
    @JvmStatic
    fun create(): NotificationHandler = AchievementNotifications(AchievementsRepoProvider.getRepository(), MetricsTracker())
}
