/*
 * Registered as the application's lifecycle callbacks, it keeps three pieces of state and tells
 * two listener lists about changes. A count of started activities drives the foreground and
 * background events. A weak reference to the last resumed activity answers currentActivity(). A
 * flag records whether that activity's class belongs to the SDK.
 */
package com.netflix.mediaclient.android.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Follows the app's activities: the app is in the foreground while any is started, the current one is
 * the last resumed, and the SDK's UI is visible while the resumed activity is one of the SDK's.
 */
class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks, ActivityTracker, AppLifecycle {
    /**
     * Activities started but not yet stopped. Zero means the app is in the background.
     */
    private var started = 0
    /**
     * Weak, so this tracker does not keep the activity alive.
     */
    private var current: WeakReference<Activity>? = null
    private var netflixUiVisible = false
    /**
     * Copy-on-write, so a listener can add or remove listeners while being notified.
     */
    private val activityListeners = CopyOnWriteArrayList<ActivityTracker.Listener>()
    private val lifecycleListeners = CopyOnWriteArrayList<AppLifecycle.Listener>()

    override fun currentActivity(): Activity? = current?.get()

    override fun addListener(listener: ActivityTracker.Listener) {
        activityListeners += listener
    }

    override fun removeListener(listener: ActivityTracker.Listener) {
        activityListeners -= listener
    }

    override fun isInForeground(): Boolean = started > 0

    override fun addListener(listener: AppLifecycle.Listener) {
        lifecycleListeners += listener
    }

    override fun removeListener(listener: AppLifecycle.Listener) {
        lifecycleListeners -= listener
    }

    override fun onActivityStarted(activity: Activity) {
        // Fires only on the step from 0 to 1. A second activity starting (1 to 2) is silent.
        if (started++ == 0) lifecycleListeners.forEach { it.onForeground() }
    }

    override fun onActivityStopped(activity: Activity) {
        // Fires only on the step from 1 to 0. When a new activity starts before the old one stops,
        // the count never touches 0 and no background event is sent.
        if (--started == 0) lifecycleListeners.forEach { it.onBackground() }
    }

    override fun onActivityResumed(activity: Activity) {
        current = WeakReference(activity)
        setNetflixUiVisible(isSdkActivity(activity))
        activityListeners.forEach { it.onActivity(activity) }
    }

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) {
        // Clears the state only if the destroyed activity is still the current one. An older
        // activity destroyed after another has resumed changes nothing.
        if (current?.get() === activity) {
            current = null
            setNetflixUiVisible(false)
        }
    }

    private fun setNetflixUiVisible(visible: Boolean) {
        // Skips unchanged values, so two SDK activities resuming in a row notify listeners only
        // once.
        if (visible == netflixUiVisible) return
        netflixUiVisible = visible
        lifecycleListeners.forEach { if (visible) it.onNetflixUiVisible() else it.onNetflixUiHidden() }
    }

    /**
     * A plain class-name prefix test, so any class whose name starts with the prefix counts as the
     * SDK's.
     */
    private fun isSdkActivity(activity: Activity) = activity.javaClass.name.startsWith(SDK_PACKAGE)

    companion object {
        private const val SDK_PACKAGE = "com.netflix."
    }
}
