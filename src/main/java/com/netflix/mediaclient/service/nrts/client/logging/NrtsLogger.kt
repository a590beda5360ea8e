/*
 * Singleton ErrorReporter that sends NRTS failures both to the local log, under the nf_nrts_log
 * tag, and to one shared error logger. onEvent writes only a debug line, and only for TopicData
 * events. Each failure method first logs locally, then calls logError with the internalServer
 * type, a status code for that kind of failure, and false.
 */
package com.netflix.mediaclient.service.nrts.client.logging

import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ErrorReporter as ErrorLogger
import com.netflix.games.cl.DefaultClLogger as LoggingSession
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogEntry
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.LogTag as TaggedLogger
import com.netflix.mediaclient.android.app.NetflixStatus as Status
import com.netflix.mediaclient.service.nrts.model.TopicEvent as NrtsEvent

object NrtsLogger : TaggedLogger("nf_nrts_log"), ErrorReporter {
    /**
     * Created once with the object and used by all four failure-reporting methods.
     */
    private val eventLogger = ErrorLogger(LoggingSession())

    override fun onEvent(event: NrtsEvent) {
        if (event is NrtsEvent.TopicData) {
            Log.debug(logTag, "Event Received: $event")
        }
    }

    override fun onParseError(key: String, error: Throwable) {
        val entry = LogEntry()
        entry.setMessage("Failed to parse $key in ReceivedMessageHandlerFactory")
        entry.setThrowable(error)
        // Falls back to this logger's tag when the entry has none
        val tag = entry.getTag() ?: logTag
        // The exception branch takes precedence; a plain error line is written only when the entry
        // has no throwable but does have a message.
        if (entry.getThrowable() != null) {
            Log.exception(tag, entry.getThrowable()!!, entry.getMessage())
        } else if (entry.getMessage() != null) {
            Log.error(tag, entry.getMessage()!!)
        }

        eventLogger.logError(ErrorType.internalServer, "NRTS: Failed to parse json in ReceivedMessageHandlerFactory + $key", Status(StatusCode.RESPONSE_PARSE_ERROR), false)
    }

    override fun onMissingMessages(key: String) {
        Log.error(logTag, "Received event is missing messages: $key ")

        eventLogger.logError(ErrorType.internalServer, "NRTS: Received event is missing messages + $key", Status(StatusCode.INSUFFICIENT_CONTENT), false)
    }

    /**
     * Not part of ErrorReporter, so callers must reach this through NrtsLogger itself; it is
     * reported as SERVER_ERROR.
     */
    fun onUnmappedSubscription(subscriptionId: String) {
        Log.error(logTag, " handleEvents: Received subscription ID $subscriptionId which is not mapped to subscription topic")

        eventLogger.logError(ErrorType.internalServer, "NRTS: Missing subscription topic subscriptionId = $subscriptionId", Status(StatusCode.SERVER_ERROR), false)
    }

    /**
     * Also outside ErrorReporter; it reports RESPONSE_PARSE_ERROR, the same status as
     * onParseError.
     */
    fun onUnexpectedValue(key: String, value: Any) {
        Log.error(logTag, "toParameters: Not expected value $value for key $key")

        eventLogger.logError(ErrorType.internalServer, "NRTS: toParameters: Not expected value $value for key $key", Status(StatusCode.RESPONSE_PARSE_ERROR), false)
    }

}
