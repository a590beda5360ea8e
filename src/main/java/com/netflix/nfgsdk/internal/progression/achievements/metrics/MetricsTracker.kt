/*
 * Logs the shown and selected events of the achievement-unlocked notification through the client
 * Logger, tagged with the optional source and the SDK type. Both events send every achievement id
 * plus metadata that one private helper builds from the same list, so the two events stay
 * consistent.
 */
package com.netflix.nfgsdk.internal.progression.achievements.metrics

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.game.mobile.AchievementNotificationSelected
import com.netflix.cl.model.event.discrete.game.mobile.AchievementNotificationShown
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.mediaclient.service.NetflixPlatformProvider

/**
 * The achievement unlock notification's metrics: shown to the player, or tapped (the unlocked
 * notification's shown and selected events, with the achievements' ids, titles and unlocked ids).
 */
class MetricsTracker(private val source: String? = null) {
    fun recordShown(achievements: List<Achievement>) {
        Logger.logEvent(
            AchievementNotificationShown(
                AppView.achievementUnlockedNotification,
                achievements.map { it.id }.toTypedArray(),
                metadata(achievements),
                source,
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    /**
     * Same payload as recordShown, with SelectCommand added as the command.
     */
    fun recordTapped(achievements: List<Achievement>) {
        Logger.logEvent(
            AchievementNotificationSelected(
                AppView.achievementUnlockedNotification,
                achievements.map { it.id }.toTypedArray(),
                metadata(achievements),
                CommandValue.SelectCommand,
                source,
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    /**
     * An empty list gives null metadata. Otherwise the first array keeps only Unlocked
     * achievements, the titles cover all of them, and the third array is always empty. For
     * example, with A unlocked and B not, the unlocked ids are [A] and the titles are those of A
     * and B.
     */
    private fun metadata(achievements: List<Achievement>): AchievementMetadata? =
        if (achievements.isEmpty()) null else AchievementMetadata(
            achievements.filter { it.status is AchievementStatus.Unlocked }.map { it.id }.toTypedArray(),
            achievements.map { it.localizedTitle }.toTypedArray(),
            emptyArray<String>()
        )
}
