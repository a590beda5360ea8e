/*
 * Lifecycle checks that are null-safe and static for Java. isContextDestroyed walks a context's
 * wrapper chain to find the activity behind it.
 */
package com.netflix.mediaclient.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * Whether an activity (or the activity behind a context) is gone or going.
 */
object ActivityUtils {
    @JvmStatic
    fun isDestroyed(activity: Activity?): Boolean = activity == null || activity.isDestroyed

    /**
     * The !! cannot fail, because a null activity already makes isDestroyed true and
     * short-circuits.
     */
    @JvmStatic
    fun isFinishingOrDestroyed(activity: Activity?): Boolean = isDestroyed(activity) || activity!!.isFinishing

    /**
     * True when the context is an activity (or wraps one) that is finishing or destroyed.
     */
    @JvmStatic
    fun isContextDestroyed(context: Context?): Boolean {
        // Unwraps through baseContext, so a theme wrapper around an activity is judged by that
        // activity.
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) {
                return isFinishingOrDestroyed(current)
            }
            current = current.baseContext
        }
        // Reached when no activity was found: an application context gives false, and only a null
        // context gives true.
        return context == null
    }

    /** An SDK screen's set-up right after its onCreate: it draws edge to edge, over the game and behind the system bars. */
    @JvmStatic
    fun onActivityCreated(activity: Activity) =
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(activity.window, false)

    /** The parental gate's name for [onActivityCreated]. */
    @JvmStatic
    fun getMetric(activity: Activity) = onActivityCreated(activity)
}
