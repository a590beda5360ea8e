/*
 * Tracks open navigation-level sessions in a concurrent map, keyed by the activity's identity hash
 * and the view name, and holding the session id the client Logger returned. Starting opens a
 * session and cancels any session already open under that key. Ending removes the id, then ends it
 * or cancels it. The other methods are aliases that rely on the default arguments.
 */
package com.netflix.nfgsdk.internal.qoe.api.navigation

import android.app.Activity
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.session.NavigationLevel
import java.util.concurrent.ConcurrentHashMap

/**
 * The screens' navigation-level sessions in the client log: a session starts when a screen of an
 * activity opens and ends when it closes, one open session per activity and screen.
 */
class NavigationLogger {
    private val sessions = ConcurrentHashMap<String, Long>()

    /**
     * For example, activity hash 12345 and a view named profile give "12345:profile", so different
     * activity objects on the same view keep separate sessions.
     */
    private fun key(activity: Activity, view: AppView) = "${System.identityHashCode(activity)}:${view.name}"

    fun startNavigationLevel(navigateFrom: Activity, navigateTo: AppView, trackingInfo: TrackingInfo? = null) {
        val id = Logger.startSession(NavigationLevel(navigateTo, trackingInfo))
        // put returns the previous id under the key, and that id is canceled, so a repeated start
        // leaves only the newest session open.
        sessions.put(key(navigateFrom, navigateTo), id)?.let { Logger.cancelSession(it) }
    }

    /** Ends the open session; one that ended before its screen had rendered is canceled. */
    fun endNavigationLevel(
        navigateFrom: Activity,
        navigateTo: AppView,
        durationReason: RenderCompletionReason? = null,
        isImmaturePerfEnd: Boolean = false,
    ) {
        // An end without a matching start does nothing.
        val id = sessions.remove(key(navigateFrom, navigateTo)) ?: return
        if (isImmaturePerfEnd) Logger.cancelSession(id) else Logger.endSession(id)
    }

    fun startScreen(activity: Activity, view: AppView) = startNavigationLevel(activity, view)

    fun endScreen(activity: Activity, view: AppView) = endNavigationLevel(activity, view)

    fun end(activity: Activity, view: AppView) = endNavigationLevel(activity, view)

    fun startView(activity: Activity, view: AppView) = startNavigationLevel(activity, view)

    fun endView(activity: Activity, view: AppView) = endNavigationLevel(activity, view)

    /** A page that was shown: a navigation level that starts and ends at once. */
    fun logPageView(activity: Activity, view: AppView) {
        startNavigationLevel(activity, view)
        endNavigationLevel(activity, view)
    }

    companion object {
        fun start(logger: NavigationLogger, activity: Activity, view: AppView) =
            logger.startNavigationLevel(activity, view)
    }
}
