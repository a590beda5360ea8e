/*
 * Turns achievement actions (unlocks, panel views, listings, notifications, read receipts, delayed
 * deliveries and errors) into client-logging events and hands each one to a single ClLogger.
 * Unlock, panel and list actions are logged as a start event and then an end event that carries
 * the outcome's status name, but nothing here checks that both halves are called or in what order.
 * Every event reads the gameplay session id and SDK type from NetflixPlatformProvider when it is
 * logged, so the two halves of a pair read them separately. The logger is the only state kept.
 */
package com.netflix.games.progression.achievements.logging

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.AchievementDelayedDelivery
import com.netflix.cl.model.event.discrete.game.mobile.AchievementError
import com.netflix.cl.model.event.discrete.game.mobile.AchievementEventEnd
import com.netflix.cl.model.event.discrete.game.mobile.AchievementEventStart
import com.netflix.cl.model.event.discrete.game.mobile.AchievementReadReceipt
import com.netflix.cl.model.event.discrete.game.mobile.AchievementShowNotification
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.NotificationSource
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.AchievementStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider

/**
 * The primary constructor is private, so code outside the class can only use the no-argument
 * constructor below, which means such instances always log through DefaultClLogger.
 */
class AchievementEventLogger private constructor(private val logger: ClLogger) : AchievementEventTracker {
    constructor() : this(DefaultClLogger())

    /**
     * Opens an unlock with a one-element id array; endAchievementUnlock logs the matching end
     * event with the same action type.
     */
    override fun startAchievementUnlock(source: String, achievementId: String) {
        logger.logEvent(
            AchievementEventStart(
                source,
                arrayOf(achievementId),
                AchievementActionType.achievementUnlock,
                null,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    /**
     * The id list is copied into an array in the same order, so an empty list logs an empty array
     * rather than null.
     */
    override fun showAchievementNotification(source: String, notificationSource: NotificationSource, achievementIds: List<String>, metadata: AchievementMetadata?) {
        logger.logEvent(
            AchievementShowNotification(
                AchievementActionType.showAchievementNotification,
                source,
                achievementIds.toTypedArray(),
                metadata,
                notificationSource,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    /**
     * Closes an unlock: the single name is wrapped in a one-element array, the points are widened
     * to Long (50 becomes 50L), and the status is sent as its enum name, not its code.
     */
    override fun endAchievementUnlock(
        source: String,
        achievementId: String?,
        status: AchievementStatus,
        name: String,
        points: Int,
        isSecret: Boolean,
        metadata: AchievementMetadata?
    ) {
        logger.logEvent(
            AchievementEventEnd(
                achievementId,
                points.toLong(),
                AchievementActionType.achievementUnlock,
                status.name,
                source,
                isSecret,
                arrayOf(name),
                metadata,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    /**
     * The panel start carries no ids, so it sends an empty array under the showAchievementsPanel
     * action type.
     */
    override fun showAchievementsPanel(source: String) {
        logger.logEvent(
            AchievementEventStart(
                source,
                arrayOf(),
                AchievementActionType.showAchievementsPanel,
                null,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    /**
     * Closes the panel view with no id, zero points and no names, so only the status, source and
     * secret flag tell one panel event from another.
     */
    override fun endShowAchievementsPanel(
        source: String,
        status: AchievementStatus,
        isSecret: Boolean
    ){
        logger.logEvent(
            AchievementEventEnd(
                null,
                0L,
                AchievementActionType.showAchievementsPanel,
                status.name,
                source,
                isSecret,
                emptyArray(),
                null,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    /**
     * The listing start has no ids yet; endListAchievements reports what was actually returned.
     */
    override fun listAchievements(source: String) {
        logger.logEvent(
            AchievementEventStart(
                source,
                arrayOf(),
                AchievementActionType.listAchievements,
                null,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    /**
     * Each achievement is reduced to its name in list order, so two achievements named A and B log
     * ["A", "B"]; a null list logs a null array instead of an empty one.
     */
    override fun endListAchievements(
        source: String,
        traceId: String?,
        status: AchievementStatus,
        achievements: List<Achievement>?,
        isSecret: Boolean,
        metadata: AchievementMetadata?
    ) {
        logger.logEvent(
            AchievementEventEnd(
                traceId,
                0L,
                AchievementActionType.listAchievements,
                status.name,
                source,
                isSecret,
                achievements?.map { it.name }?.toTypedArray(),
                metadata,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    /**
     * Builds one error event that holds both the status name and its numeric code as a string,
     * tagged with the achievements API error type.
     */
    override fun reportError(
        status: AchievementStatus,
        actionType: AchievementActionType,
        points: Int,
        achievementId: String?,
        throwable: Throwable,
        source: String?
    ) {
        // A null achievementId is dropped by filterNotNull, so the id array is then empty rather
        // than holding a null.
        val data = AchievementError(
            actionType,
            0L,
            status.name,
            arrayOf(achievementId).filterNotNull().toTypedArray(),
            0L,
            0L,
            null,
            ErrorType.achievementsApi,
            source,
            ErrorDetails(
                status.name,
                status.code.toString(),
                null,
                Log.getStackTraceString(Exception(throwable.message ?: status.name, throwable)),
                null
            ),
            NetflixPlatformProvider.getGamePlaySessionId(),
            NetflixPlatformProvider.getGameSdkType(),
            null
        )
        logger.logEvent(data)
    }

    /**
     * The achievement name and source may be null and are passed through unchanged, while the id
     * is always wrapped as a one-element array.
     */
    override fun readReceipt(
        status: AchievementStatus,
        achievementId: String,
        points: Int,
        metadata: AchievementMetadata?,
        achievementName: String?,
        source: String?
    ) {
        logger.logEvent(
            AchievementReadReceipt(
                source,
                points.toLong(),
                AchievementActionType.achievementReadReceipt,
                status.name,
                achievementName,
                arrayOf(achievementId),
                metadata,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    /**
     * Tagged with the achievementUnlock action type, so a late delivery is grouped with unlocks;
     * it carries both the single id and the full id list.
     */
    override fun delayedDelivery(points: Int, achievementId: String, achievementIds: List<String>, metadata: AchievementMetadata?, source: String?) {
        logger.logEvent(
            AchievementDelayedDelivery(
                source,
                points.toLong(),
                AchievementActionType.achievementUnlock,
                achievementId,
                null,
                achievementIds.toTypedArray(),
                metadata,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }
}
