/*
 * Shows an achievement popup over an activity held through a weak reference. While the popup is
 * up, it marks the achievements as notified in the repository on a background coroutine. Taps log
 * a selection and open the achievements screen, and display logs a shown event. showNotifications
 * suspends until the marking finishes, then dismisses the popup and clears popup and activityRef.
 * dismissNotifications clears the same shared state early, and handleTap reads it, so a tap after
 * either cleanup does nothing.
 */
package com.netflix.nfgsdk.internal.achievements.notification.impl

import android.app.Activity
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.util.l10n.LocalizationUtils
import com.netflix.nfgsdk.internal.achievements.notification.api.AchievementNotificationPresenter
import com.netflix.nfgsdk.internal.achievements.notification.api.NotificationMetricsLogger
import com.netflix.nfgsdk.internal.achievements.notification.impl.popup.AchievementNotificationPopup
import java.lang.ref.WeakReference
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AchievementNotifier(
    private val metrics: NotificationMetricsLogger
) : AchievementNotificationPresenter {

    companion object {
        /**
         * Wait before the repository write, counted from the launch just before the popup is
         * shown.
         */
        private const val DELAY_MS = 300L
    }

    private var popup: AchievementNotificationPopup? = null
    private var activityRef: WeakReference<Activity>? = null

    /**
     * Callbacks are held as fields so every popup receives the same lambda instances.
     */
    private val onTap: (List<Achievement>) -> Unit = { achievements ->
        handleTap(achievements)
    }

    private val onShown: (List<Achievement>) -> Unit = { achievements ->
        metrics.logShown(achievements)
    }

    override suspend fun showNotifications(
        activityRef: WeakReference<Activity>,
        achievements: List<Achievement>,
        onNotifyPopupMeta: suspend () -> Unit
    ) {
        // An empty list returns before any state changes, so a popup already held is left alone.
        if (achievements.isEmpty()) return
        this.activityRef = activityRef

        // If the activity has been collected, no popup is shown or marked, but the cleanup below
        // still runs.
        activityRef.get()?.let { activity ->
            val p = AchievementNotificationPopup(LocalizationUtils.getLocalizedContext(activity)).also { popup = it }

            // Marks the achievements as notified shortly after the popup appears
            val job = CoroutineScope(coroutineContext + Dispatchers.IO).launch {
                // The scope adds the caller's job to its context, so this job is a child that is
                // cancelled with the caller. The IO dispatcher keeps the repository write off the
                // caller's thread.
                delay(DELAY_MS)
                val getQueueEntryById = com.netflix.games.progression.achievements.uiInfra.repository.AchievementsRepoProvider.getRepo()
                getQueueEntryById.markAsNotified(achievements.map { it.id() })
            }
            p.show(activity, achievements, onTap, onShown)
            // Suspends until marking completes, at least DELAY_MS, which keeps the popup up at
            // least that long before the cleanup dismisses it.
            job.join()
            // Called only for two or more achievements, and only after marking has finished.
            if (achievements.size > 1) onNotifyPopupMeta()
        }
        popup?.dismiss()
        popup = null
        this.activityRef = null
    }

    override fun dismissNotifications() {
        popup?.dismiss()
        popup = null
        activityRef = null
    }

    private fun handleTap(achievements: List<Achievement>) {
        // Ignored once activityRef is cleared or the activity has been collected.
        val activity = activityRef?.get() ?: return
        val notificationIds = achievements.map { it.id() }
        metrics.logSelected(achievements)
        // Each tap generates a new session key.
        AchievementsActivity.startAchievementsActivity(
            activity,
            notificationIds,
            sessionId = NetflixActivitySessionKeyGenerator.generate("achievementNotificationTapped")
        )
    }
}
