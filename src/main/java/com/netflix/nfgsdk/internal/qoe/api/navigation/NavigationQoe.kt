/*
 * Routes page-shown and navigate-on reports to the logger's logPageView, so each call logs a
 * navigation level that opens and closes at once under the given activity and view.
 */
package com.netflix.nfgsdk.internal.qoe.api.navigation

import android.app.Activity
import com.netflix.cl.model.AppView

/** Reports that a screen was navigated to. */
object NavigationQoe {
    fun reportNavigation(logger: NavigationLogger, activity: Activity, view: AppView) = logger.logPageView(activity, view)

    /** A page (such as the kids welcome) was shown on [activity]. */
    fun onPageShown(logger: NavigationLogger, activity: Activity, view: AppView) = reportNavigation(logger, activity, view)

    /** The player navigated on from [view] (such as the kids welcome's Next). */
    fun onNavigate(logger: NavigationLogger, activity: Activity, view: AppView) = reportNavigation(logger, activity, view)
}
