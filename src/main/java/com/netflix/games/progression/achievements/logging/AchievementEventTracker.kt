/*
 * Declares the achievements' client-logging events. Unlocking, showing the panel and listing each
 * have a start and an end event. Shown notifications, errors, read receipts and delayed deliveries
 * are single events. AchievementCalls imports this interface as AchievementStore and calls only
 * reportError.
 */
package com.netflix.games.progression.achievements.logging

import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.cl.model.game.NotificationSource
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.AchievementStatus

/** The achievements' client-logging events (see [AchievementEventLogger]). */
interface AchievementEventTracker {
    fun startAchievementUnlock(source: String, achievementId: String)

    fun showAchievementNotification(source: String, notificationSource: NotificationSource, achievementIds: List<String>, metadata: AchievementMetadata?)

    fun endAchievementUnlock(source: String, achievementId: String?, status: AchievementStatus, name: String, points: Int, isSecret: Boolean, metadata: AchievementMetadata?)

    fun showAchievementsPanel(source: String)

    fun endShowAchievementsPanel(source: String, status: AchievementStatus, isSecret: Boolean)

    fun listAchievements(source: String)

    fun endListAchievements(source: String, traceId: String?, status: AchievementStatus, achievements: List<Achievement>?, isSecret: Boolean, metadata: AchievementMetadata?)

    /**
     * AchievementCalls passes zero points and its trace id as source. For achievementId it passes
     * the failed achievements' names joined with ", ", or null when listing.
     */
    fun reportError(status: AchievementStatus, actionType: AchievementActionType, points: Int, achievementId: String?, throwable: Throwable, source: String?)

    fun readReceipt(status: AchievementStatus, achievementId: String, points: Int, metadata: AchievementMetadata?, achievementName: String?, source: String?)

    fun delayedDelivery(points: Int, achievementId: String, achievementIds: List<String>, metadata: AchievementMetadata?, source: String?)
}
