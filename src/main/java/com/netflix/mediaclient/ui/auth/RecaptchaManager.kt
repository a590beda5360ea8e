/*
 * Wraps RecaptchaRequestHandler for one activity: canDoRecaptcha checks availability, and
 * getRecaptcha starts a request.
 */
package com.netflix.mediaclient.ui.auth

import androidx.activity.ComponentActivity
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status

/**
 * Runs the reCAPTCHA check of a login from [activity].
 */
class RecaptchaManager(private val activity: ComponentActivity) {

    /**
     * The outcome of a check: the token, or the error code and status, and how long it took.
     */
    data class RecaptchaResponse(
        val token: String?,
        val error: String?,
        val responseTime: Int,
        val status: Status,
    )

    interface RecaptchaResponseCallback {
        fun onRecaptchaResponse(result: RecaptchaResponse)
    }

    /**
     * True only when the handler's availability check returns StatusCode.OK; any other code means
     * no check can run.
     */
    fun canDoRecaptcha(): Boolean = RecaptchaRequestHandler.canDoRecaptcha(activity) == StatusCode.OK

    /**
     * [callback] gets exactly one response, on the main thread.
     */
    fun getRecaptcha(callback: RecaptchaResponseCallback) {
        // Each call builds and runs a new handler, so two calls make two requests and two
        // callbacks.
        RecaptchaRequestHandler(activity, callback).execute()
    }
}
