/*
 * Declares a lifecycle that forwards start, stop and activity events to registered listeners;
 * every listener callback has an empty default body, so an implementation overrides only the
 * events it needs.
 */
package com.netflix.nfgsdk.internal.qoe.api

import android.os.Bundle
import com.netflix.mediaclient.ui.NetflixActivity
import org.json.JSONException

/**
 * Helps mapping start/stop/Activity lifecycle events coming from real app Application lifecycle.
 */
internal interface QoeLifecycle {
    fun start()
    fun addListener(listener: Listener)
    fun stop()

    interface Listener {
        fun start() {}
        fun stop() {}
        fun onActivityResumed(activity: NetflixActivity) {}
        // Callers of onActivityStarted must be ready for a JSONException from the listener.
        @Throws(JSONException::class)
        fun onActivityStarted(activity: NetflixActivity) {}
        fun onActivityStopped(activity: NetflixActivity) {}
        fun onActivitySaveInstanceState(activity: NetflixActivity, outState: Bundle) {}
        fun onActivityCreated(activity: NetflixActivity, savedInstanceState: Bundle?) {}
        fun onActivityDestroyed(activity: NetflixActivity) {}
        fun onActivityPaused(activity: NetflixActivity) {}
    }
}
