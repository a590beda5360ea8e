/*
 * Builds the notifications objects from shared dependencies: a repository around a delegate, a
 * controller that acts as the delegate, and a manager wiring store, repository, delegate,
 * settings, FCM client and platform binding together. Only createManager touches the platform,
 * which it starts before wiring; the other two just construct.
 */
package com.netflix.games.messaging.notifications

import android.content.Context
import com.netflix.fcm.FcmProvider
import com.netflix.games.logging.Metrics
import com.netflix.games.messaging.core.NotificationSettings
import com.netflix.games.messaging.core.NotificationsDelegate
import com.netflix.games.messaging.core.NotificationsManager
import com.netflix.games.messaging.core.NotificationsRepository
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.games.cl.ClLogger

object NotificationsModule {
    fun createRepository(
        delegate: NotificationsDelegate,
        metrics: Metrics
    ): NotificationsRepository = NotificationsRepository(
        delegate,
        metrics
    )

    /**
     * Each call creates a fresh token store and a fresh binding, and every binding registers
     * another listener on the platform.
     */
    fun createManager(
        context: Context,
        metrics: Metrics,
        repository: NotificationsRepository,
        delegate: NotificationsDelegate,
        settings: NotificationSettings,
        platform: NetflixPlatform
    ): NotificationsApi {
        // Runs before the binding is constructed, because the binding registers its platform
        // listener in its init block.
        platform.ensureStarted()
        return NotificationsManager(
            NotificationsStoreImpl(context, metrics),
            repository,
            delegate,
            settings,
            FcmProvider.fcmClient(),
            PlatformNotificationsBinding(platform),
            metrics
        )
    }

    fun createController(
        context: Context,
        logger: ClLogger,
        metrics: Metrics
    ): NotificationsDelegate = NotificationsController(
        context = context,
        logger = logger,
        metrics = metrics,
        fcmClient = FcmProvider.fcmClient()
    )
}
