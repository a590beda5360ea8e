/*
 * Reports push-notification lifecycle events to the CL logger and registers or revokes a messaging
 * token with the backend. notifyMessagingEvent turns each NotificationEvent plus its JSON into a
 * discrete event and logs it. Register and revoke each open a RegisterForPushNotifications
 * session, run the request under timeoutMillis, then always log a
 * RegisterForPushNotificationsEnded event describing the outcome. Both requests first obtain a
 * GraphQLRepository from a UserAgent that is waited for once and then cached in userAgent, and
 * turn the callback-based request into a suspending call.
 */
package com.netflix.games.messaging.notifications

import android.content.Context

import com.netflix.cl.model.PushNotificationsRegistrationType
import com.netflix.cl.model.event.discrete.DiscreteEventTracked
import com.netflix.cl.model.event.discrete.LocalNotificationScheduled
import com.netflix.cl.model.event.discrete.PushNotificationAcknowledged
import com.netflix.cl.model.event.discrete.PushNotificationDismissed
import com.netflix.cl.model.event.discrete.PushNotificationPresented
import com.netflix.cl.model.event.discrete.PushNotificationReceived
import com.netflix.cl.model.event.session.RegisterForPushNotificationsEnded
import com.netflix.cl.model.event.session.action.RegisterForPushNotifications
import com.netflix.games.Outcome
import com.netflix.games.SdkDefaults
import com.netflix.games.cl.ClLogger
import com.netflix.games.logging.Loggable
import com.netflix.games.logging.LoggerConfig
import com.netflix.games.messaging.api.NotificationSettings
import com.netflix.games.messaging.api.NotificationsService
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.messaging.RegisterMessagingTokenRequest
import com.netflix.mediaclient.service.messaging.RevokeMessagingTokenRequest
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.EventIdGenerator
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository
import com.netflix.nfgsdk.internal.notifications.NotificationMetadata
import com.netflix.nfgsdk.internal.notifications.ScheduledNotificationData

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Implements NotificationsService and Loggable; settings defaults to a NotificationSettingsImpl
 * built from the same context and metrics, and isTest is stamped onto every logged event.
 */
internal class NotificationsServiceImpl(
    private val context: Context,
    private val logger: ClLogger,
    private val metrics: LoggerConfig,
    private val notificationTag: String = "NotificationsServiceImpl",
    private val isTest: Boolean,
    private val settings: NotificationSettings =
        NotificationSettingsImpl(context, metrics),
    private val timeoutMillis: Long = SdkDefaults.defaultTimeoutMillis()
) : Loggable, NotificationsService {

    /**
     * Stays null until awaitGraphQLRepository succeeds, so an ended event logged before then, or
     * after a failed wait, reports the user as not logged in.
     */
    private var userAgent: UserAgent? = null

    override fun notifyMessagingEvent(
        event: NotificationEvent,
        notificationJson: String
    ): Outcome<Unit, NotificationsService.EventError> {
        logDebug("notifyMessagingEvent(notificationEvent=$event, jsonData=$notificationJson)")

        return try {
            // A fresh id per call, so each logged event is distinct even when the same JSON is
            // reported twice.
            val eventId = EventIdGenerator.nextId()
            val notificationMetadata = NotificationMetadata(notificationJson)
            val discreteEvent: DiscreteEventTracked = when (event) {
                NotificationEvent.RECEIVED -> PushNotificationReceived(0L, isTest, eventId, notificationMetadata)

                NotificationEvent.PRESENTED -> PushNotificationPresented(isTest, eventId, notificationMetadata)

                NotificationEvent.ACKNOWLEDGED -> PushNotificationAcknowledged(eventId, isTest, notificationMetadata)

                NotificationEvent.DISMISSED -> PushNotificationDismissed(eventId, isTest, notificationMetadata)

                // IGNORED is logged as PushNotificationDismissed, exactly like DISMISSED, so the
                // two cannot be told apart in the logged event.
                NotificationEvent.IGNORED -> PushNotificationDismissed(eventId, isTest, notificationMetadata)

                NotificationEvent.SCHEDULED -> {
                    // The same JSON is parsed a second time to pull out the notification id and
                    // context that only the scheduled event carries.
                    val notificationData = ScheduledNotificationData(notificationJson)
                    LocalNotificationScheduled(
                        notificationData.notificationId(),
                        notificationData.notificationContext(),
                        eventId,
                        notificationMetadata
                    )
                }
            }

            logger.logEvent(discreteEvent)
            Outcome.Success(Unit)
        } catch (error: Throwable) {
            // Catches anything thrown while parsing the JSON, building the event or logging it, so
            // the caller gets a Failure rather than an exception.
            Outcome.Failure(NotificationsService.EventError.Failed(error))
        }
    }

    override suspend fun revokeMessagingToken(
        notificationToken: String
    ): Outcome<Unit, NotificationsService.RegistrationError> {
        // This session object is started here and passed back into the ended event below, which
        // pairs the two in the log.
        val registerForPushNotifications = RegisterForPushNotifications(null, null, null, null)
        logger.startSession(registerForPushNotifications)

        // withTimeoutOrNull yields null only when the time runs out, because revokeToken always
        // returns an Outcome; the elvis turns that null into TimedOut. With a 5000 ms timeout, a
        // request still pending at 5 s is cancelled and reported as TimedOut.
        val result =
            withTimeoutOrNull(timeoutMillis) {
                revokeToken(notificationToken)
            } ?: Outcome.Failure(NotificationsService.RegistrationError.TimedOut)

        // Logged for every result, success, failure or timeout, and errorOf(result) carries the
        // error into the event.
        logger.logEvent(
            RegisterForPushNotificationsEnded(
                registerForPushNotifications,
                false,
                notificationToken,
                NotificationLogging.notificationServices(settings),
                userAgent?.isUserLoggedIn ?: false,
                PushNotificationsRegistrationType.revoke,
                settings.isSystemRegistrationDisabled(),
                isTest,
                NotificationLogging.errorOf(result)
            )
        )

        return result
    }

    override suspend fun registerMessagingToken(
        notificationToken: String
    ): Outcome<Unit, NotificationsService.RegistrationError> {
        val registerForPushNotifications = RegisterForPushNotifications(null, null, null, null)
        logger.startSession(registerForPushNotifications)

        // Same flow as revokeMessagingToken, differing only in the request made and the
        // registration type logged.
        val result =
            withTimeoutOrNull(timeoutMillis) {
                registerToken(notificationToken)
            } ?: Outcome.Failure(NotificationsService.RegistrationError.TimedOut)

        logger.logEvent(
            RegisterForPushNotificationsEnded(
                registerForPushNotifications,
                false,
                notificationToken,
                NotificationLogging.notificationServices(settings),
                userAgent?.isUserLoggedIn ?: false,
                PushNotificationsRegistrationType.register,
                settings.isSystemRegistrationDisabled(),
                isTest,
                NotificationLogging.errorOf(result)
            )
        )

        return result
    }

    override val loggerConfig: LoggerConfig
        get() = metrics

    override val logTag: String
        get() = notificationTag

    // PRIVATE

    private suspend fun revokeToken(notificationToken: String): Outcome<Unit, NotificationsService.RegistrationError> {
        logDebug("revokeMessagingToken(notificationToken=$notificationToken)")

        // If no repository can be had, the failure is returned at once and no request is sent.
        val repository =
            try {
                awaitGraphQLRepository()
            } catch (e: Throwable) {
                return Outcome.Failure(NotificationsService.RegistrationError.Failed(e))
            }

        // Suspends until RevokeTokenCallback resumes the continuation; if the outer timeout fires
        // first, this suspension is the part that gets cancelled.
        return suspendCancellableCoroutine { continuation ->
            RevokeMessagingTokenRequest(
                notificationToken,
                repository,
                RevokeTokenCallback(this, continuation)
            ).execute()
        }
    }

    private suspend fun registerToken(notificationToken: String): Outcome<Unit, NotificationsService.RegistrationError> {
        logDebug("registerMessagingToken(notificationToken=$notificationToken)")

        val repository =
            try {
                awaitGraphQLRepository()
            } catch (e: Throwable) {
                return Outcome.Failure(NotificationsService.RegistrationError.Failed(e))
            }

        // Unlike revoke, registration also hands the request the context and settings.
        return suspendCancellableCoroutine { continuation ->
            RegisterMessagingTokenRequest(
                notificationToken,
                context,
                repository,
                settings,
                RegisterTokenCallback(this, continuation)
            ).execute()
        }
    }

    // Waits for the UserAgent on first use and caches it for later calls.
    private suspend fun awaitGraphQLRepository(): GraphQLRepository {
        // Once an agent is cached, later calls skip the wait.
        if (userAgent != null) {
            return userAgent!!.graphQLRepository
        }

        // Only a non-null agent is cached, so a failed wait is retried on the next call.
        val agent = NetflixPlatformProvider.waitForAgent(UserAgent::class.java)
        if (agent != null) {
            userAgent = agent
            return agent.graphQLRepository
        }

        // Thrown rather than returned; both callers catch it and report RegistrationError.Failed.
        throw RuntimeException("UserAgent failed to initialize.")
    }

    companion object
}
