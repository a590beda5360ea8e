/*
 * Reports an exception both to the local log and as an ErrorOccurred event of config type. The
 * event carries the message, errorSource, the stack trace and the current game play session id.
 */
package app.config

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider

class ErrorReporter {
    companion object {
        /**
         * Shared by every instance, so setting these changes the tag and source for all reporters.
         */
        var logTag: String = ""
        var errorSource: String = ""
    }

    fun logError(additionalInfo: String, t: Exception) {
        Log.error(logTag, additionalInfo, t)

        Logger.logEvent(
                ErrorOccurred(
                        null,
                        ErrorType.config,
                        ErrorDetails(additionalInfo, errorSource,
                                false,
                                Log.stackTraceOf(t),
                                null
                        ), NetflixPlatformProvider.gamePlaySessionId
                )
        )
    }
}
