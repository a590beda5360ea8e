/*
 * Finishes the activity given at construction when a broadcast with action ACTION_FINISH_ACTIVITY
 * arrives, and logs a warning for any other action.
 */
package com.netflix.mediaclient.ui

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.netflix.mediaclient.Log

/**
 * Responsible for finishing activity when [ACTION_FINISH_ACTIVITY] broadcast is reported
 */
internal class FinishNetflixActivitiesReceiver(val activity: Activity) : BroadcastReceiver() {
    companion object {
        const val ACTION_FINISH_ACTIVITY = "com.netflix.ACTION_FINISH_ACTIVITY"
        const val TAG = "FinishNetflixActivitiesReceiver"
    }

    override fun onReceive(context: Context, intent: Intent) {
        // A null action matches no branch and reaches the warning.
        when (intent.action) {
            ACTION_FINISH_ACTIVITY -> { activity.finish() }
            else -> Log.w(TAG, "FinishActivityReceiver not handling action: ${intent.action}")
        }
    }
}
