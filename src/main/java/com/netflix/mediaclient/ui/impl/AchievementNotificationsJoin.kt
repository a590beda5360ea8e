package com.netflix.mediaclient.ui.impl

import android.content.Context
import com.netflix.games.progression.achievements.uiInfra.notification.AchievementNotificationUi
import com.netflix.mediaclient.android.app.ActivityTracker
import com.netflix.nfgsdk.internal.achievements.notification.handler.AchievementNotificationHandler
import com.netflix.nfgsdk.internal.achievements.notification.handler.AchievementSessionInfo

/** What the SDK UI keeps as its achievement notifications: the unlock pop-ups' handler. */
typealias NfgMetrics = AchievementNotificationHandler

/**
 * The achievement unlock pop-ups for this play session: the same handler that the SDK notification agent
 * (SdkNotificationAgentImpl) adds to its manager, which shows them on the activity the player sees.
 */
@Suppress("UNUSED_PARAMETER")
internal fun AchievementNotifications(
    activityTracker: ActivityTracker,
    gamePlaySessionId: String?,
    context: Context,
): NfgMetrics = AchievementNotificationHandler(AchievementNotificationUi.create(), AchievementSessionInfo(gamePlaySessionId))
