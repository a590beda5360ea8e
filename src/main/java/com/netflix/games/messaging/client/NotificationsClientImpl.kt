/*
 * Implements the notifications API by saving and reporting push tokens, tracking onboarding
 * through token-ready and token-cleared callbacks, and passing notification events to a handler.
 * Each public entry point returns at once and does its work in a coroutine on this scope, which
 * runs on the IO dispatcher by default. The listener is registered once, at construction.
 */
package com.netflix.games.messaging.client

import com.netflix.games.logging.LoggingComponent
import com.netflix.games.logging.MetricsLogger
import com.netflix.games.messaging.notifications.NotificationEvent
import com.netflix.games.messaging.notifications.NotificationsApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * An internal [NotificationsApi] implementation.
 *
 * This class processes token storage, event handling, and token reporting.
 */
internal class NotificationsClientImpl(
    private val tokenStore: TokenStore,
    private val reporter: MetricsReporter,
    private val handler: NotificationHandler,
    private val settings: OnboardingSettings,
    private val isAutoOnboarding: Boolean,
    listenerRegistry: ListenerRegistry,
    private val metricsLogger: MetricsLogger,
    override val tag: String = "NotificationsClientImpl",
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : NotificationsApi, LoggingComponent, CoroutineScope {

    /** Interface for registering token availability listeners. */
    interface ListenerRegistry {
        fun register(listener: Listener)
        interface Listener {
            fun onTokenReady()
            fun onTokenCleared()
        }
    }

    override val metrics get() = metricsLogger

    /**
     * Set to true when [ListenerRegistry.Listener.onTokenReady] is received and to false when
     * [ListenerRegistry.Listener.onTokenCleared] is received; passed along with every token report.
     */
    private var isOnboarded = false

    init {
        listenerRegistry.register(object : ListenerRegistry.Listener {
          // Sets the flag before launching, so the report normally carries true; it is read only
          // when the coroutine runs, so a clear that arrives first sends false. No report is sent
          // if the store has no token.
          override fun onTokenReady() {
              isOnboarded = true
              launch {
                  tokenStore.getToken()?.let { token ->
                      reporter.report(token, settings.isEnabled, isOnboarded)
                  }
              }
          }

          override fun onTokenCleared() {
              // Only changes the flag; no report is sent here.
              isOnboarded = false
          }
      })
    }

    override fun registerNotificationToken(notificationToken: String) {
        logDebug("registerNotificationToken(notificationToken=$notificationToken)")
        // With auto onboarding, the token is neither saved nor reported from this path.
        if (isAutoOnboarding) {
            logDebug("Auto onboarding enabled, skipping token registration")
            return
        }
        // Saving and reporting run in the same coroutine, so the token is stored before it is
        // reported.
        launch {
            tokenStore.saveToken(notificationToken)
            reporter.report(notificationToken, settings.isEnabled, isOnboarded)
        }
    }

    override fun handleNotificationEvent(notificationEvent: NotificationEvent, jsonData: String) {
        logDebug("handleNotificationEvent(notificationEvent=$notificationEvent, jsonData=$jsonData)")
        // Each event gets its own coroutine, so on the IO thread pool two events may be processed
        // in either order.
        launch { doNotify(notificationEvent, jsonData) }
    }

    private suspend fun doNotify(notificationEvent: NotificationEvent, jsonData: String) {
        logDebug("doNotifyMessagingEvent(notificationEvent=$notificationEvent, jsonData=$jsonData)")
        logResult(handler.process(notificationEvent, jsonData))
    }
}
