/*
 * Wraps the app lifecycle in a monitor that reports only foreground entries, and a timer that
 * stamps Clock.now() at each entry. The timer reads the current state once when built, then relies
 * on its listener.
 */
package com.netflix.games.internal

import com.netflix.mediaclient.android.app.AppLifecycle
import com.netflix.mediaclient.service.AgentRepository

/** The app's foreground changes, for callers that only want to hear when the app comes to the foreground. */
class ForegroundMonitor(private val lifecycle: AppLifecycle) {
    fun isInForeground(): Boolean = lifecycle.isInForeground()

    /**
     * Each call registers a new lifecycle listener whose other callbacks do nothing.
     */
    fun addListener(onForeground: () -> Unit) {
        lifecycle.addListener(object : AppLifecycle.Listener {
            override fun onForeground() = onForeground()
            override fun onBackground() = Unit
            override fun onNetflixUiVisible() = Unit
            override fun onNetflixUiHidden() = Unit
        })
    }
}

/** The platform's foreground monitor (its app lifecycle). */
fun AgentRepository.getForegroundMonitor(): ForegroundMonitor = ForegroundMonitor(getAppLifecycle())

/** Times the app's current stay in the foreground: from when it last came to the foreground. */
class ForegroundTimer(monitor: ForegroundMonitor) {
    // 0 means the app was in the background when the timer was built and has not come forward
    // since; going to the background does not reset it.
    @Volatile
    var foregroundSince: Long = if (monitor.isInForeground()) Clock.now() else 0L
        private set

    init {
        monitor.addListener { foregroundSince = Clock.now() }
    }
}
