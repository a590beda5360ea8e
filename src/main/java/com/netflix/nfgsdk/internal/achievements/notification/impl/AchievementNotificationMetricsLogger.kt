/*
 * Sends achievement notification events to the logging system. Each public method logs one event
 * with the achievement ids, a status summary, the source string given at construction and the
 * platform's game SDK type. Both methods build that summary through buildMetadata. The class keeps
 * no state beyond the source string.
 */
package com.netflix.nfgsdk.internal.achievements.notification.impl

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.game.mobile.AchievementNotificationSelected
import com.netflix.cl.model.event.discrete.game.mobile.AchievementNotificationShown
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.achievements.notification.api.NotificationMetricsLogger

class AchievementNotificationMetricsLogger(
    private val source: String
) : NotificationMetricsLogger {

    override fun logSelected(achievements: List<Achievement>) {
        // The selected event also carries SelectCommand as its command value. The shown event has
        // no command field.
        Logger.logEvent(
            AchievementNotificationSelected(
                AppView.achievementUnlockedNotification,
                achievements.map { it.id() }.toTypedArray(),
                buildMetadata(achievements),
                CommandValue.SelectCommand,
                source,
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    override fun logShown(achievements: List<Achievement>) {
        Logger.logEvent(
            AchievementNotificationShown(
                AppView.achievementUnlockedNotification,
                achievements.map { it.id() }.toTypedArray(),
                buildMetadata(achievements),
                source,
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    private fun buildMetadata(achievements: List<Achievement>?): AchievementMetadata? {
        // A null or empty list gives null metadata, while the id array sent in the event is simply
        // empty.
        if (achievements.isNullOrEmpty()) return null

        // An achievement that is neither Unlocked nor Pending lands in neither key array, but its
        // title is still included.
        val unlockedStatusList = achievements.filter {
            it.status() is AchievementStatus.Unlocked
        }
        val pendingStatusList = achievements.filter {
            it.status() is AchievementStatus.Pending
        }

        // Example: for [A unlocked, B pending], this gives unlocked keys [A.key], titles [A.title,
        // B.title] and pending keys [B.key]. Titles cover every achievement in input order.
        return AchievementMetadata(
            unlockedStatusList.map { it.key() }.toTypedArray(),
            achievements.map { it.title() }.toTypedArray(),
            pendingStatusList.map { it.key() }.toTypedArray()
        )
    }
}
