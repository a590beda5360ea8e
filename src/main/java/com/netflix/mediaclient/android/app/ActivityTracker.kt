/*
 * Reads the current activity and subscribes to resumes. Listener is a fun interface, so a lambda
 * can be passed.
 */
package com.netflix.mediaclient.android.app

import android.app.Activity

/**
 * The app's current (last resumed) activity; listeners hear each activity that resumes.
 */
interface ActivityTracker {
    fun currentActivity(): Activity?

    fun addListener(listener: Listener)

    fun removeListener(listener: Listener)

    fun interface Listener {
        fun onActivity(activity: Activity)
    }
}
