/*
 * Both entry points send the same event.
 */
package com.netflix.mediaclient.service.logging

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.ExceptionOccurred
import com.netflix.cl.util.ExtCLUtils

/**
 * Reports a handled exception to client logging, as an ExceptionOccurred event that is not shown to the
 * user.
 */
object ExceptionLogger {
    @JvmStatic
    fun log(throwable: Throwable) {
        // The throwable becomes a handledException error, and its JSON text is the event's
        // payload.
        Logger.logEvent(ExceptionOccurred(false, ExtCLUtils.toError("handledException", throwable).toJSONObject().toString()))
    }

    @JvmStatic
    fun logException(throwable: Throwable) = log(throwable)
}
