/*
 * Turns the repository's unseen achievements into a popup notification and tracks what happens to
 * it. buildNotification fetches the unseen list and stores it under the caller's key. markShown,
 * openAchievements and dismiss look that list up by the same key, so each one does something only
 * after a build for that key. Repository work runs on Dispatchers.IO, and observe signals when
 * there is new achievement data.
 */
package com.netflix.nfgsdk.internal.progression.achievements.notification

import android.content.Context

import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.progression.achievements.metrics.MetricsTracker
import com.netflix.nfgsdk.internal.progression.achievements.ui.popup.AchievementNotificationView
import com.netflix.nfgsdk.internal.sdknotification.handler.NotificationHandler
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class AchievementNotifications(
    private val achievementsRepo: AchievementsRepo,
    private val metricsTracker: MetricsTracker,
) : NotificationHandler {
    /**
     * Maps each notification key to the achievements its popup showed. Only buildNotification
     * writes an entry and only dismiss removes one.
     */
    private val pendingAchievements = LinkedHashMap<String, List<Achievement>>()

    override suspend fun markShown(key: String) {
        // An empty stored list is skipped, so neither the metrics nor the repository get an empty
        // batch.
        pendingAchievements[key]?.takeIf { it.isNotEmpty() }?.let { shown ->
            metricsTracker.recordShown(shown)
            withContext(Dispatchers.IO) {
                achievementsRepo.markAchievementsSeen(shown.map { it.id })
            }
        }
    }

    override fun openAchievements(context: Context, key: String) {
        pendingAchievements[key]?.let { tapped ->
            AchievementsActivity.startAchievementsActivity(
                context,
                tapped.map { it.id },
                sessionKey = NetflixActivitySessionKeyGenerator.generate("achievementNotificationTapped")
            )
            metricsTracker.recordTapped(tapped)
        }
    }

    override suspend fun dismiss(key: String) {
        pendingAchievements.remove(key)?.let { notifiedAchievements ->
            withContext(Dispatchers.IO) {
                // Only batched notifications re-fetch and mark the repository's current achievements
                if (notifiedAchievements.size > 1) {
                    // The unseen list is fetched again rather than reusing the stored one, so it
                    // can include achievements that arrived after the popup was built. An empty
                    // result skips the write.
                    achievementsRepo.getUnseenAchievements().takeIf { it.isNotEmpty() }?.let { remaining ->
                        achievementsRepo.markAchievementsSeen(remaining.map { it.id })
                    }
                }
            }
        }
    }

    override suspend fun buildNotification(context: Context, key: String): NotificationsView? {
        val achievements = withContext(Dispatchers.IO) {
            achievementsRepo.getUnseenAchievements()
        }

        // When nothing is unseen, no view is built and no key is stored, so later calls for that
        // key do nothing.
        if (achievements.isEmpty()) return null
        pendingAchievements[key] = achievements

        return AchievementNotificationView(context).apply {
            // For example, one unseen achievement shows its description under the single title,
            // while three show only the batched title.
            if (achievements.size == 1) {
                body = achievements[0].description
                title = context.resources.getString(R.string.achievement_notification_single_title)
            } else {
                // The batched case sets only the title; the body keeps the view's own value.
                title = context.resources.getString(R.string.achievement_notification_batched_title)
            }
        }
    }

    /**
     * Empty lists are dropped before distinctUntilChanged, so a repeated equal list emits nothing.
     * Each emitted list becomes a bare Unit signal.
     */
    override fun observe(): Flow<Unit> = (
        achievementsRepo
            .observeAchievements()
            .filter { it.isNotEmpty() }
    ).distinctUntilChanged().map { }
}
