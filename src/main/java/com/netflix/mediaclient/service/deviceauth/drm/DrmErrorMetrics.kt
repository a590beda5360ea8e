/*
 * Turns DRM failures into Status values and reports them to event logging, the app log and the
 * crash reporter. toStatus picks a status from the throwable's type and checks connectivity only
 * for a host lookup failure. report always sends a drm ErrorOccurred event, then logs the
 * throwable. The companion stores the time of the last key-related error in preferences, so
 * isSuppressed can spot a repeat within fifteen minutes, and clear resets it.
 */
package com.netflix.mediaclient.service.deviceauth.drm

import android.content.Context
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClLogger
import com.netflix.games.performance.crashreporting.CrashReporter
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ErrorInfo
import com.netflix.mediaclient.util.NetworkUtils as ConnectivityUtils
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.msl.client.error.KeyRequestFailedException
import com.netflix.msl.client.error.ProvideKeyResponseFailedException
import com.netflix.msl.client.error.RestoreKeyFailedException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

class DrmErrorMetrics(
    private val context: Context,
    private val clLogger: ClLogger
) : CryptoErrorManager {
    /**
     * The first matching branch wins, so the three key exception types are checked before the
     * general RuntimeException case.
     */
    override fun toStatus(th: Throwable): Status = when (th) {
        is KeyRequestFailedException -> CommonStatus.DRM_KEY_REQUEST_FAILED
        is ProvideKeyResponseFailedException -> CommonStatus.DRM_PROVIDE_KEY_RESPONSE_FAILED
        is RestoreKeyFailedException -> CommonStatus.DRM_RESTORE_KEY_FAILED
        is RuntimeException -> when {
            // A host lookup failure counts as no network only while the device is offline; while
            // online it stays DRM_FAILURE.
            th.cause is UnknownHostException && !ConnectivityUtils.isNetworkConnected(context) ->
                CommonStatus.NO_NETWORK

            else -> CommonStatus.DRM_FAILURE
        }

        else -> CommonStatus.DRM_FAILURE
    }

    override fun report(errorInfo: ErrorInfo, statusCode: StatusCode, th: Throwable?) {
        clLogger.logEvent(
            ErrorOccurred(
                null,
                ErrorType.drm,
                null,
                ErrorDetails(
                    statusCode.name,
                    statusCode.getValue().toString(),
                    false,
                    Log.getStackTraceString(th),
                    null
                ),
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null
            )
        )
        // With a throwable, it is logged and handed to the crash reporter as handled; without one,
        // only the status is logged under the same tag.
        if (th != null) {
            Log.logException("nf_cryptoErrorManager", statusCode.toString(), th)
            CrashReporter.getInstance().logHandledException(th)
        } else {
            Log.logError("nf_cryptoErrorManager", statusCode.toString())
        }
    }

    companion object {
        private const val LAST_TIMESTAMP_METRIC = "nf_drm_last_error_timestamp"
        val windowMillis: Long = TimeUnit.MINUTES.toMillis(15)

        @JvmStatic
        fun clear(context: Context) {
            // Removing the timestamp makes the next key error read zero, so that error is not
            // suppressed.
            PreferenceUtils.removePref(context, LAST_TIMESTAMP_METRIC)
        }

        /**
         * Codes other than the three key statuses return false without reading or writing the
         * stored timestamp.
         */
        fun isSuppressed(context: Context?, statusCode: StatusCode): Boolean {
            if (!isDrmKeyStatus(statusCode)) return false
            return isWithinWindow(context)
        }

        // Records the current time and reports whether the previous DRM error happened within the window
        private fun isWithinWindow(context: Context?): Boolean {
            // Without a context nothing is read or stored, so the error is never suppressed.
            if (context == null) return false
            val now = com.netflix.games.internal.Clock.currentTimeMillis()
            val last = PreferenceUtils.getLongPref(context, LAST_TIMESTAMP_METRIC, 0L)
            // The timestamp is saved before the comparison, so each error in the window restarts
            // it: errors ten minutes apart stay suppressed after the first.
            PreferenceUtils.putLongPref(context, LAST_TIMESTAMP_METRIC, now)
            // Zero means nothing was recorded or it was cleared. With last at 1,000,000 and a
            // 900,000 ms window, now at 1,500,000 gives true and now at 2,000,000 gives false.
            return last != 0L && now < last + windowMillis
        }

        private fun isDrmKeyStatus(statusCode: StatusCode): Boolean = when (statusCode) {
            StatusCode.DRM_FAILURE_MEDIADRM_GET_KEY_REQUEST,
            StatusCode.DRM_FAILURE_MEDIADRM_PROVIDE_KEY_RESPONSE,
            StatusCode.DRM_FAILURE_MEDIADRM_KEYS_RESTORE_FAILED -> true
            else -> false
        }
    }
}
