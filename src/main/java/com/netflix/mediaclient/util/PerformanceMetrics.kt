package com.netflix.mediaclient.util

import com.netflix.mediaclient.ui.NetflixActivity

/** A screen's performance metrics: its render navigation session. */
object PerformanceMetrics {
    /** Starts the activity's render session, which its first drawn frame ends. */
    @JvmStatic
    fun start(activity: NetflixActivity) = activity.startRenderNavigationLevelSession()
}
