/*
 * Each error goes to the log first, then to ExceptionLogger as a handled exception.
 */
package com.netflix.mediaclient.service.logging

import com.netflix.mediaclient.Log

/**
 * Errors that the SDK handles but records: in the log and, through ExceptionLogger, as a client-logging
 * event.
 */
object ErrorLogger {
    private const val TAG = "nf_errorLogger"

    @JvmStatic
    fun log(throwable: Throwable) {
        Log.e(TAG, "error", throwable)
        ExceptionLogger.log(throwable)
    }

    /**
     * logError wraps the message in a new Throwable, so the recorded stack trace starts at
     * logError.
     */
    @JvmStatic
    fun logError(message: String) = log(Throwable(message))
}
