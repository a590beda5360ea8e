package com.netflix.mediaclient.service.logging

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.ExceptionOccurred
import com.netflix.mediaclient.Log

/**
 * Errors that the SDK handles but records: in the log and as a client-logging event.
 */
object ErrorLogger {
    private const val TAG = "nf_errorLogger"

    @JvmStatic
    fun log(throwable: Throwable) {
        Log.e(TAG, "error", throwable)
        Logger.logEvent(ExceptionOccurred(false, throwable.message ?: throwable.toString()))
    }

    @JvmStatic
    fun logError(message: String) = log(Throwable(message))
}
