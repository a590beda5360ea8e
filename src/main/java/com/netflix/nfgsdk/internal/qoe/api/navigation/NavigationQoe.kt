package com.netflix.nfgsdk.internal.qoe.api.navigation

import android.app.Activity
import com.netflix.cl.model.AppView

/** Reports that a screen was navigated to. */
object NavigationQoe {
    fun reportNavigation(logger: NavigationLogger, activity: Activity, view: AppView) = logger.logPageView(activity, view)
}
