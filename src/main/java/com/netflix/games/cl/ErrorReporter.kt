/*
 * Builds ErrorOccurred events and sends them through the injected ClLogger. Every public entry
 * point ends in send. The many logError and reportError overloads are aliases over three core
 * methods. Those three differ in where cause and code come from and in whether the error is fatal.
 */
package com.netflix.games.cl

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider

class ErrorReporter internal constructor(private val logger: ClLogger) {

    /**
     * The current game-play session id and SDK type are read from NetflixPlatformProvider again on
     * each call. The message is wrapped as a one-element array.
     */
    private fun send(type: ErrorType, message: String, cause: String, code: String, fatal: Boolean) {
        logger.logEvent(
            ErrorOccurred(
                null,
                type,
                null,
                ErrorDetails(code, cause, fatal, null, arrayOf(message)),
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null
            )
        )
    }

    fun report(type: ErrorType, message: String, cause: String) {
        // The cause string doubles as the code, and the error is always reported as fatal.
        send(type, message, cause, cause, true)
    }

    fun reportStatus(type: ErrorType, status: Status) {
        // A null error message from the status is sent as an empty string.
        reportStatusMessage(type, status.errorMessage() ?: "", status, true)
    }

    fun reportStatusMessage(type: ErrorType, message: String, status: Status, fatal: Boolean) {
        // Cause is the status code's numeric value as text and code is its enum name, so both
        // describe the same status.
        val cause = status.statusCode().value.toString()
        val code = status.statusCode().name

        send(type, message, cause, code, fatal = fatal)
    }

    // The names that callers report errors by.
    fun logError(type: ErrorType, message: String, cause: String) = report(type, message, cause)

    fun logError(type: ErrorType, status: Status) = reportStatus(type, status)

    fun logError(type: ErrorType, message: String, status: Status, fatal: Boolean) =
        reportStatusMessage(type, message, status, fatal)

    fun reportError(type: ErrorType, message: String, cause: String) = report(type, message, cause)

    fun reportError(type: ErrorType, message: String, status: Status, fatal: Boolean) =
        reportStatusMessage(type, message, status, fatal)

    /**
     * The given code is passed as cause to report, so it becomes both cause and code.
     */
    fun reportErrorWithCode(type: ErrorType, message: String, code: String) = report(type, message, code)

    fun reportStatusError(type: ErrorType, status: Status) = reportStatus(type, status)
}
