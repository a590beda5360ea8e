/*
 * Connects the achievement notification UI to the notification plugin calls, forwarding each one
 * to a single NotificationHandler call. These cover trigger observation, building the pop-up view
 * for a key, and the shown, clicked and dismissed events for that key. Besides the handler, the
 * only state is the session info it exposes.
 */
package com.netflix.nfgsdk.internal.achievements.notification.handler

import android.content.Context
import com.netflix.nfgsdk.internal.sdknotification.handler.NotificationHandler
import com.netflix.nfgsdk.internal.sdknotification.plugin.NotificationPlugin
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView
import kotlinx.coroutines.flow.Flow

/**
 * The achievement unlocks among the in-game notification manager's pop-ups: the achievements'
 * notification UI (which achievements are unseen, their pop-up, marking them seen, opening the
 * achievements screen) in the game session [sessionInfo].
 */
class AchievementNotificationHandler(
    private val ui: NotificationHandler,
    val sessionInfo: AchievementSessionInfo
) : NotificationPlugin {
    override fun observeTriggers(): Flow<Unit> = ui.observe()

    override suspend fun createNotificationView(context: Context, key: String): NotificationsView? =
        ui.buildNotification(context, key)

    override suspend fun onShown(key: String) = ui.markShown(key)

    override fun onClicked(context: Context, key: String) = ui.openAchievements(context, key)

    override suspend fun onDismissed(key: String) = ui.dismiss(key)
}
