/*
 * Gets a reCAPTCHA token for a login action through Google Play services and hands the result, or
 * a status code on failure, to a RecaptchaManager callback on the main thread. Control runs from
 * execute through device and platform checks, then an asynchronous login-configuration fetch, then
 * the client's init and execute calls, with a start time carried forward so the response includes
 * the elapsed time. Every outcome passes through reportError or onExecuteSuccess, which cancel the
 * pending timeout and clear pendingCallback before posting. As a result the caller receives at
 * most one response, even if a timeout and a late result both arrive. The handler observes the
 * activity's lifecycle from construction and closes any registration when the activity is
 * destroyed.
 */
package com.netflix.mediaclient.ui.auth

import android.app.Activity
import android.content.pm.PackageManager

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.google.android.gms.common.GoogleApiAvailability
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.internal.Clock as GameClock
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.games.internal.getServiceRegistry
import com.netflix.mediaclient.util.ThreadUtils
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

import androidx.core.content.pm.PackageInfoCompat as PackageVersions

import recaptcha.RecaptchaActionRequest
import recaptcha.RecaptchaClientProvider
import recaptcha.RecaptchaRegistration
import recaptcha.RecaptchaTokenResult

/**
 * Helper class for [RecaptchaManager] that wraps the GPS API calls.
 */
class RecaptchaRequestHandler(
    /**
     * The activity that will make the recaptcha request, its lifecycle is observed
     * so the request is closed when it is destroyed.
     */
    val activity: ComponentActivity,

    var caller: RecaptchaManager.RecaptchaResponseCallback
) : LifecycleObserver {
    /**
     * Record the callback, may get delivered later.
     */
    private var pendingCallback: RecaptchaManager.RecaptchaResponseCallback? =
        caller

    /** Hold onto this as long as we are using this recaptcha request. */
    private var registration: RecaptchaRegistration? = null

    /**
     * Reports a timeout when the request has not finished in time.
     */
    private inner class TimeoutRunnable(
        val timeout: Int,
    ) : Runnable {
        /**
         * Passes the clamped timeout as the elapsed value, so a timed-out response reports the
         * limit rather than a measured time.
         */
        override fun run() = onRequestTimeOut(timeout)
    }

    /**
     * Pending timeout, set when the request is made.
     */
    private var timeoutRunnable: TimeoutRunnable? = null

    init {
        // Registering here means every handler is watched from creation, so onDestroy runs even if
        // execute is never called; in that case there is no registration and nothing is closed.
        activity.lifecycle.addObserver(this)
    }

    /**
     * Reports an error to the pending callback on the main thread.
     */
    private fun reportError(status: Status, elapsed: Int = -1) {
        // Cancels the timeout first so it cannot fire later and log a second, timeout error for
        // the same request.
        timeoutRunnable?.let { ThreadUtils.mainHandler.removeCallbacks(it) }
        // The error code string is the status code's numeric value and the token is null; elapsed
        // defaults to -1 on paths that measure no time, such as checks that fail before any
        // request starts.
        val recaptchaResponse = RecaptchaManager.RecaptchaResponse(
            null,
            status.getStatusCode().getValue().toString(),
            elapsed,
            status
        )
        Log.d(TAG, "sendError $pendingCallback $recaptchaResponse")
        // The event is logged on every call, including calls that arrive after the callback has
        // already been taken.
        Logger.INSTANCE.logEvent(
            ErrorOccurred(
                null,
                ErrorType.identity,
                null,
                ErrorDetails(
                    status.getStatusCode().name,
                    status.getStatusCode().getValue().toString(),
                    null,
                    null,
                    null
                ),
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null
            )
        )

        // Taking the callback and nulling the field before posting makes delivery one-shot: a
        // later success, failure or timeout finds null, and its posted lambda does nothing.
        val callback = pendingCallback
        pendingCallback = null
        ThreadUtils.mainHandler.post { callback?.onRecaptchaResponse(recaptchaResponse) }
    }

    /**
     * Compose a success response with the token and post it to the pending
     * callback on the main thread.
     */
    private fun onExecuteSuccess(start: Long, result: RecaptchaTokenResult) {
        Log.d(TAG, "execute onSuccess")
        // Same cancellation as in reportError; without it the timeout would still fire after a
        // success and log a timeout error event.
        timeoutRunnable?.let { ThreadUtils.mainHandler.removeCallbacks(it) }
        // Measured from the start captured in onNgpLoginConfig, so it covers the init call as well
        // as execute.
        val elapsed = (GameClock.Default.now() - start).toInt()
        val response = RecaptchaManager.RecaptchaResponse(
            result.getToken(),
            null,
            elapsed,
            CommonStatus.OK
        )
        Log.d(TAG, "sendSuccess $pendingCallback $response")
        val callback = pendingCallback
        pendingCallback = null
        ThreadUtils.mainHandler.post {
            callback?.onRecaptchaResponse(response)
        }
    }

    /**
     * Execute failures report the measured elapsed time, while init failures fall back to -1.
     */
    private fun onExecuteFailure(start: Long, e: Exception) {
        Log.e(TAG, e, "execute onFailure")
        val elapsed = (GameClock.Default.now() - start).toInt()
        reportError(NetflixStatus(StatusCode.NGP_GPS_EXECUTE_ERROR), elapsed)
    }

    /**
     * Execute the second part of the request with the registration from init.
     */
    private fun onInitSuccess(start: Long, registration: RecaptchaRegistration) {
        // Kept so onDestroy can close it; it stays held after the token arrives, until the
        // activity is destroyed.
        this.registration = registration
        Log.d(TAG, "init onSuccess")
        // Uses the same activity-bound client as init; results land in onExecuteSuccess or
        // onExecuteFailure.
        RecaptchaClientProvider.getClient(activity)
            .execute(registration, RecaptchaActionRequest("login"))
            .addOnSuccessListener { result -> onExecuteSuccess(start, result) }
            .addOnFailureListener { e -> onExecuteFailure(start, e) }
    }

    private fun onInitFailure(e: Exception) {
        Log.e(TAG, e, "init onFailure")
        reportError(NetflixStatus(StatusCode.NGP_GPS_INIT_ERROR))
    }

    private fun onNgpLoginConfig(data: NgpLoginConfigurationQuery.Data) {
        // The configuration arrives asynchronously, so the activity is checked again here even
        // though canDoRecaptcha already checked it in execute.
        if (activity.isFinishing || activity.isDestroyed) {
            reportError(NetflixStatus(StatusCode.NGP_ACTIVITY_FINISHED))
            return
        }

        // A missing login configuration and a missing recaptcha config both end with a null
        // siteKey and fall into the NGP_NO_SITE_KEY error below.
        val ngpLoginConfig = data.loginConfiguration?.recaptchaConfig
        val siteKey = ngpLoginConfig?.siteKey
        val start = GameClock.Default.now()

        // Defaults to 3000 and is clamped to the range 1000 to 3000: a configured 500 becomes
        // 1000, 5000 becomes 3000, and 2000 stays 2000.
        var timeoutDuration = ngpLoginConfig?.timeout ?: 3000
        if (timeoutDuration < 1000 ) timeoutDuration = 1000
        else if (timeoutDuration > 3000) timeoutDuration = 3000

        if (siteKey == null) {
            reportError(NetflixStatus(StatusCode.NGP_NO_SITE_KEY))
            return
        }

        // Armed before init, so it bounds the combined init and execute round trip; it is posted
        // only once a site key exists.
        timeoutRunnable = TimeoutRunnable(timeoutDuration)
        ThreadUtils.mainHandler.postDelayed(timeoutRunnable!!, timeoutDuration.toLong())
        Log.d(TAG, "calling init $siteKey")
        RecaptchaClientProvider.getClient(activity)
            .init(siteKey)
            .addOnSuccessListener { registration ->
                onInitSuccess(start, registration)
            }
            .addOnFailureListener { e ->
                onInitFailure(e)
            }
    }

    private fun onRequestTimeOut(timeout: Int) {
        reportError(NetflixStatus(StatusCode.NGP_GPS_TIME_OUT), timeout)
    }

    /**
     * Requests a recaptcha verification.
     */
    fun execute() {
        // Checks stop at the first failure, each reported through reportError with elapsed -1; the
        // StatusCode from canDoRecaptcha is wrapped directly as the status.
        val result = canDoRecaptcha(activity)
        Log.d(TAG, "canDoRecaptcha result=$result")
        if (result.isError()) {
            reportError(NetflixStatus(result))
            return
        }

        val platform = NetflixPlatformProvider.netflixPlatform
        // A missing platform and a platform that is not ready report the same status code as a
        // missing UserAgent below.
        if (platform == null || !platform.isReady()) {
            Log.e(TAG, "platform not ready ")
            reportError(NetflixStatus(StatusCode.NGP_PLATFORM_NOT_CREATED))
            return
        }

        val agent = NetflixPlatformProvider.netflixPlatformProperty
            ?.getServiceRegistry()
            ?.getService(UserAgent::class.java)
        if (agent == null) {
            reportError(NetflixStatus(StatusCode.NGP_PLATFORM_NOT_CREATED))
            return
        }

        // The request continues in onNgpLoginConfig when the agent invokes this lambda; no timeout
        // is armed until that happens.
        agent.getNgpLoginConfiguration(null) { data -> onNgpLoginConfig(data) }
    }

    /**
     * Closes the registration only if init succeeded and stored one.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Log.d(TAG, "close $registration")
        registration?.let { RecaptchaClientProvider.getClient(activity).close(it) }
    }

    companion object {
        private const val TAG = "nf_recaptcha"
        /**
         * Compared against the long version code of the com.google.android.gms package in
         * canDoRecaptcha; any lower installed version yields NGP_GPS_OLD_VERSION.
         */
        const val MIN_RECAPTCHA_V3_VERSION = 20200525

        /**
         * Check to see if we can launch a recaptcha verification attempt.
         */
        fun canDoRecaptcha(activity: Activity): StatusCode {
            // Order matters: first a finishing activity, then the package and its version, then
            // GoogleApiAvailability; the first failure wins, so an old install that is otherwise
            // available reports NGP_GPS_OLD_VERSION.
            if (activity.isFinishing || activity.isDestroyed) {
                return StatusCode.NGP_ACTIVITY_FINISHED
            }
            try {
                val pm = activity.packageManager
                // A null package manager or package info, and the NameNotFoundException below, all
                // map to NGP_GPS_NOT_INSTALLED.
                val pi = pm?.getPackageInfo("com.google.android.gms", 0) ?: return StatusCode.NGP_GPS_NOT_INSTALLED
                Log.d(TAG, "GPS packageInfo found=${PackageVersions.getLongVersionCode(pi)} needed=$MIN_RECAPTCHA_V3_VERSION")
                if (PackageVersions.getLongVersionCode(pi) < MIN_RECAPTCHA_V3_VERSION) {
                    return StatusCode.NGP_GPS_OLD_VERSION
                }
            } catch (e: PackageManager.NameNotFoundException) {
                return StatusCode.NGP_GPS_NOT_INSTALLED
            }

            // 0 means Play services is available, 18 that it is being updated
            return when (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity)) {
                // Any other availability result maps to NGP_GPS_INELIGIBLE_OTHER.
                0 -> StatusCode.OK
                18 -> StatusCode.NGP_GPS_UPDATING
                else -> StatusCode.NGP_GPS_INELIGIBLE_OTHER
            }
        }
    }
}
