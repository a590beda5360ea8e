/*
 * Adapts AppLifecycle to the listener shape used here. metric reads the foreground state directly.
 * CompositeMetrics wraps an AppStateListener in an AppLifecycle.Listener, and addObserver wraps an
 * ActivityObserver in an AppStateListener. Events flow from the lifecycle through both wrappers,
 * and each layer passes this AppState.
 */
package com.netflix.mediaclient.android.app

import com.netflix.mediaclient.service.logging.error.ActivityObserver

/**
 * The app's foreground state as the crash reporter reads it, over the platform's app lifecycle:
 * [metric] is true while the app is in the foreground (crash reports are scrubbed then), and a
 * registered [AppStateListener] hears each change.
 */
class AppState(private val lifecycle: AppLifecycle) {
    /** True while the app is in the foreground. */
    val metric: Boolean get() = lifecycle.isInForeground()

    /** Registers [listener] for the app's moves between foreground and background. */
    fun CompositeMetrics(listener: AppStateListener) {
        // Each call registers a separate listener, so registering twice delivers each change
        // twice.
        lifecycle.addListener(object : AppLifecycle.Listener {
            // Foreground goes to the listener's CompositeMetrics and background to its set.
            // Changes in the SDK's screen visibility are ignored.
            override fun onForeground() = listener.CompositeMetrics(this@AppState)

            override fun onBackground() = listener.set(this@AppState)

            override fun onNetflixUiVisible() = Unit

            override fun onNetflixUiHidden() = Unit
        })
    }

    /** [CompositeMetrics] for an [ActivityObserver] (the crash saver, which names this state its activity listener). */
    fun addObserver(observer: ActivityObserver) = CompositeMetrics(object : AppStateListener {
        // set is the background callback, so it goes to onBackground. The AppState handed in is
        // replaced by this one.
        override fun set(appState: AppState?) = observer.onBackground(this@AppState)

        override fun CompositeMetrics(appState: AppState?) = observer.onForeground(this@AppState)
    })

    /** What the crash reporter's default handler hands an uncaught exception to, with the handler that it replaced. */
    interface ExceptionHook {
        fun onUncaughtException(thread: Thread, ex: Throwable, handler: Thread.UncaughtExceptionHandler)
    }

    interface AppStateListener {
        /** The app went to the background. */
        fun set(appState: AppState?)

        /** The app came to the foreground. */
        fun CompositeMetrics(appState: AppState?)
    }
}
