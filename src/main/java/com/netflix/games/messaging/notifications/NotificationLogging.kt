/*
 * Builds what a token registration event logs: the push services the settings allow, and error
 * details from a registration Outcome, with none for a success.
 */
package com.netflix.games.messaging.notifications

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.PushNotificationType
import com.netflix.games.Outcome
import com.netflix.games.messaging.api.NotificationsService.RegistrationError
import com.netflix.games.messaging.core.NotificationSettings
import com.netflix.mediaclient.Log

/** The settings implementation: the device's notification manager. */
internal typealias NotificationSettingsImpl = NotificationManagerImpl

/**
 * What the token registration events carry: the services the player allows, and the failure.
 */
internal object NotificationLogging {
    /**
     * The order is fixed as badge, sound, alert; for example, sound and alert on gives [sound,
     * alert], and all off gives an empty array.
     */
    fun notificationServices(settings: NotificationSettings): Array<PushNotificationType> = buildList {
        if (settings.isBadgeEnabled) add(PushNotificationType.badge)
        if (settings.isSoundEnabled) add(PushNotificationType.sound)
        if (settings.isAlertEnabled) add(PushNotificationType.alert)
    }.toTypedArray()

    /**
     * A timed-out or failed registration gets the fixed code -6 or -1, only a Failed carries a
     * stack trace, and a server error keeps its own code as text.
     */
    fun errorOf(result: Outcome<Unit, RegistrationError>): ErrorDetails? = when (result) {
        is Outcome.Success -> null
        is Outcome.Failure -> when (val error = result.error) {
            is RegistrationError.TimedOut -> ErrorDetails("TIMED_OUT", "-6", false, null, null)
            is RegistrationError.Failed -> ErrorDetails(error.cause.message, "-1", false, Log.getStackTraceString(error.cause), null)
            is RegistrationError.ServerError -> ErrorDetails(error.message, error.code.toString(), false, null, null)
        }
    }
}
