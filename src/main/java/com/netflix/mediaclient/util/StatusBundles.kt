/*
 * Copies a Status into a Bundle under three fixed keys and rebuilds one from a Bundle or from
 * Intent extras. Every reader goes through readFromBundle, and the remaining public functions are
 * alternate names for these two directions.
 */
package com.netflix.mediaclient.util

import android.content.Intent
import android.os.Bundle
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus as CodedStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.CommonStatus as StatusDefaults
object StatusBundles {
    /**
     * Save status into a bundle
     * @param bundle
     * @param status status response
     */
    @JvmStatic
    fun writeToBundle(status: Status, bundle: Bundle) {
        bundle.putInt("status_code_int_value", status.getStatusCode().getValue())
        bundle.putBoolean("status_code_should_show_message", status.shouldShowMessage())
        bundle.putString("status_code_should_display_message", status.getDisplayMessage())
    }

    @JvmStatic
    fun readFromBundle(bundle: Bundle, defaultStatusCode: Int): Status {
        // A missing code key yields defaultStatusCode, so an empty Bundle still produces a status
        // when that default is a known code.
        val statusCode = bundle.getInt("status_code_int_value", defaultStatusCode)
        val maybeStatusCode = StatusCode.fromValue(statusCode)
        // An integer with no matching StatusCode returns the shared UNKNOWN status and ignores the
        // stored message fields.
        return if (maybeStatusCode != null) {
            CodedStatus(maybeStatusCode).apply {
                // An absent flag reads as false and an absent message as null.
                setShowMessage(bundle.getBoolean("status_code_should_show_message", false))
                setDisplayMessage(bundle.getString("status_code_should_display_message"))
            }
        } else {
            StatusDefaults.UNKNOWN!!
        }
    }

    @JvmStatic
    fun readFromIntent(intent: Intent, defaultStatusCode: Int): Status =
        readFromBundle(intent.extras ?: Bundle(), defaultStatusCode)

    fun Status.toBundle(): Bundle =
        Bundle().also { writeToBundle(this, it) }

    // The names that callers read and write statuses by.
    @JvmStatic
    fun putStatus(status: Status, bundle: Bundle) = writeToBundle(status, bundle)

    @JvmStatic
    fun toArguments(status: Status): Bundle = status.toBundle()

    @JvmStatic
    fun fromArguments(bundle: Bundle, defaultStatusCode: Int): Status = readFromBundle(bundle, defaultStatusCode)

    @JvmStatic
    fun parse(bundle: Bundle, defaultStatusCode: Int): Status = readFromBundle(bundle, defaultStatusCode)
}
