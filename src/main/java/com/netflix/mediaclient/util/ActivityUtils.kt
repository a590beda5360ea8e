package com.netflix.mediaclient.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * Whether an activity (or the activity behind a context) is gone or going.
 */
object ActivityUtils {
    /**
     * The set-up a screen runs right after its super.onCreate (the sign-in screen runs it as EnvironmentUtils.setUp):
     * the SDK's environment keeps the screen's application.
     */
    @JvmStatic
    fun onActivityCreated(activity: Activity) = EnvironmentUtils.setUp(activity)

    /** [onActivityCreated] under the social panel's name. */
    @JvmStatic
    fun setUp(activity: Activity) = onActivityCreated(activity)

    /** [onActivityCreated] under the parental gate's name. */
    @JvmStatic
    fun getMetric(activity: Activity) = onActivityCreated(activity)

    @JvmStatic
    fun isDestroyed(activity: Activity?): Boolean = activity == null || activity.isDestroyed

    @JvmStatic
    fun isFinishingOrDestroyed(activity: Activity?): Boolean = isDestroyed(activity) || activity!!.isFinishing

    /**
     * True when the context is an activity (or wraps one) that is finishing or destroyed.
     */
    @JvmStatic
    fun isContextDestroyed(context: Context?): Boolean {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) {
                return isFinishingOrDestroyed(current)
            }
            current = current.baseContext
        }
        return context == null
    }
}
