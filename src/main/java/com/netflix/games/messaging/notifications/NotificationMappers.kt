/*
 * Converts notification state into client-logging model types: the current settings into the array
 * of enabled push notification types, and a notification validation result into ErrorDetails, or
 * null when valid.
 */
package com.netflix.games.messaging.notifications

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.PushNotificationType
import com.netflix.games.ValidationResult
import com.netflix.games.messaging.core.NotificationSettings
import com.netflix.games.messaging.core.NotificationsDelegate.NotificationError
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode

/**
 * Order is badge, sound, alert; with all three disabled the array is empty.
 */
internal fun NotificationSettings.pushNotificationTypesFor(): Array<PushNotificationType> = buildList {
    if (isBadgeEnabled) add(PushNotificationType.badge)
    if (isSoundEnabled) add(PushNotificationType.sound)
    if (isAlertEnabled) add(PushNotificationType.alert)
}.toTypedArray()

/**
 * Thrown and Timeout both report INIT_SERVICE_TIMEOUT, but only Thrown supplies a cause for the
 * stack trace. A ServerError code that fromValue does not recognise falls back to NETWORK_ERROR.
 * For example, a Timeout yields the message "INIT_SERVICE_TIMEOUT" with that status's value as the
 * code string.
 */
internal fun ValidationResult<Unit, NotificationError>.errorDetailsFor(): ErrorDetails? =
    when (this) {
        is ValidationResult.Invalid -> {
            var throwable: Throwable? = null
            var message: String? = null
            val statusCode = when (error) {
                is NotificationError.Thrown -> StatusCode.INIT_SERVICE_TIMEOUT.also { throwable = error.cause }
                is NotificationError.Timeout -> StatusCode.INIT_SERVICE_TIMEOUT
                is NotificationError.ServerError -> {
                    message = error.message
                    StatusCode.fromValue(error.code) ?: StatusCode.NETWORK_ERROR
                }
                else -> StatusCode.NETWORK_ERROR
            }

            // The server's message is preferred; otherwise the status code's name serves as the
            // message.
            ErrorDetails(
                message ?: statusCode.name,
                statusCode.value.toString(),
                false,
                Log.getStackTrace(throwable),
                null
            )
        }

        is ValidationResult.Valid -> null
    }
