/*
 * Wraps a single player auth code fetch with analytics events. Building the object records a start
 * time and a random request id and logs a start event at once. fetchPlayerAuthCode then runs the
 * fetch and logs an end event with the duration and formatted error. The object passes itself to
 * AuthCodeRequest, so logError can be called to log an error event under the same request id.
 */
package playeraccess

import authcode.AuthCodeRequest
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.GetPlayerAuthCode
import com.netflix.cl.model.event.discrete.game.GetPlayerAuthCodeEnd
import com.netflix.cl.model.event.discrete.game.GetPlayerAuthCodeError
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.user.UserAgent
import errors.ErrorFormatters
import eventlog.EventClientProvider
import java.util.UUID
import timing.SystemTimeProvider

/**
 * CL logging wrapper around AuthCodeRequest.
 */
class PlayerAuthCodeRequest(val clLogger: EventClientProvider, val playerId: String?) : AuthCodeFetcher {
    /**
     * Durations are measured from construction, so they also include any time before the fetch
     * starts.
     */
    val startTimeMs: Long = SystemTimeProvider.now()
    val requestId: String = UUID.randomUUID().toString()

    init {
        logRequest()
    }

    override suspend fun fetchPlayerAuthCode(userAgent: UserAgent): NetflixResult<*> {
        // With no current profile, no request is made; the result is error -3, and the end event
        // is still logged below.
        val result = if (userAgent.currentProfile == null) {
            NetflixResult.withError(-3)
        } else {
            // Passing this lets the request report errors back through logError.
            val request = AuthCodeRequest(userAgent.graphQLRepository, this)
            request.fetch()
        }
        val durationMs = System.currentTimeMillis() - startTimeMs
        val errorFormatter = ErrorFormatters.formatter
        val errorCodeString = errorFormatter.errorCodeString(result.error)
        val errorDetails = errorFormatter.errorToString(result.error)
        // The error code and text come from the result's error, formatted by the shared formatter.
        val theEvent = GetPlayerAuthCodeEnd(null, false, 1L, errorCodeString, errorDetails, durationMs, requestId, playerId)
        Logger.logEvent(theEvent)
        return result
    }

    fun logRequest() {
        val theEvent = GetPlayerAuthCode(requestId, playerId)
        Logger.logEvent(theEvent)
    }

    fun logError(errorCode: Int, errorText: String?, source: String?) {
        val durationMs = System.currentTimeMillis() - startTimeMs
        // The numeric errorCode is stored as a string inside ErrorDetails, and the error type is
        // always identity.
        val theEvent = GetPlayerAuthCodeError(
            1L,
            durationMs,
            requestId,
            ErrorType.identity,
            ErrorDetails(errorText, errorCode.toString(), false, source, null),
            playerId
        )
        Logger.logEvent(theEvent)
    }
}
