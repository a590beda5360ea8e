/*
 * Writes info-level lines under one fixed tag, each as the app's package name, the event name and
 * the data, separated by spaces.
 */
package com.netflix.nfgsdk.internal.automation

import android.content.Context
import com.netflix.mediaclient.Log

/** Writes the events that automation tests wait for to the log, one line each: the event's name and its data. */
object AutomationLogger {
    private const val TAG = "nf_automation"

    /**
     * The enum only holds the names; log takes a plain string, so callers pass eventName.
     */
    enum class Event(val eventName: String) {
        ON_NETFLIX_UI_HIDDEN("onNetflixUiHidden"),
        ON_NETFLIX_UI_VISIBLE("onNetflixUiVisible"),
        ON_USER_STATE_CHANGE("onUserStateChange"),
        ON_PLAYER_TRANSFER("onPlayerTransfer"),
    }

    @JvmStatic
    fun log(context: Context, eventName: String, data: String?) {
        // Null data leaves the last field empty, so the line ends with a trailing space.
        Log.info(TAG, "${context.packageName} $eventName ${data ?: ""}")
    }
}
