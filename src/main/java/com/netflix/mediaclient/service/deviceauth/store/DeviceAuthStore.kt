/*
 * Each crypto error is written to the log, kept as lastError, and sent as an ErrorOccurred event
 * through the client-logging logger. lastError holds only the most recent status.
 */
package com.netflix.mediaclient.service.deviceauth.store

import android.content.Context
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.deviceauth.crypto.CryptoErrorReporter
import com.netflix.mediaclient.service.error.category.ErrorCategory

/**
 * Shared by the device auth agent and the MSL agent: keeps the last crypto error that either reported
 * and logs each one.
 */
class DeviceAuthStore(private val context: Context, private val clLogger: ClLogger) : CryptoErrorReporter {
    /**
     * Volatile so that a report on one thread is seen by readers on another. When two reports come
     * close together, the later write wins.
     */
    @Volatile
    var lastError: StatusCode? = null
        private set

    override fun reportError(category: ErrorCategory, statusCode: StatusCode, throwable: Throwable?) {
        Log.e(TAG, "crypto error $category: $statusCode", throwable)
        lastError = statusCode
        // Every report is logged with the drm error type, whatever the category. The category goes
        // only into the details, together with the status code's name and value, the stack trace
        // and a false flag.
        clLogger.logEvent(
            ErrorOccurred(
                null,
                ErrorType.drm,
                null,
                ErrorDetails(statusCode.name, statusCode.value.toString(), false, Log.getStackTraceString(throwable), arrayOf(category.name)),
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null,
            )
        )
    }

    companion object {
        private const val TAG = "nf_deviceAuthStore"
    }
}
