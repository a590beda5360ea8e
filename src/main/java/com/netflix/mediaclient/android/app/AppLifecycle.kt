/*
 * Reports foreground state and the visibility of the SDK's screens through a four-method listener.
 * foregroundFlow() adapts that listener into a cold Flow that emits only the moves between
 * foreground and background.
 */
package com.netflix.mediaclient.android.app

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Whether the app is in the foreground, and whether the SDK's own screens are showing; listeners hear
 * each change.
 */
interface AppLifecycle {
    fun isInForeground(): Boolean

    fun addListener(listener: Listener)

    fun removeListener(listener: Listener)

    interface Listener {
        fun onForeground()

        fun onBackground()

        fun onNetflixUiVisible()

        fun onNetflixUiHidden()
    }
}

/** Whether the app is in the foreground, each time it moves between foreground and background. */
fun AppLifecycle.foregroundFlow(): Flow<Boolean> = callbackFlow {
    val listener = object : AppLifecycle.Listener {
        override fun onForeground() {
            // trySend does not suspend the lifecycle callback. If the flow's buffer is full, the
            // value is dropped rather than blocking.
            trySend(true)
        }

        override fun onBackground() {
            trySend(false)
        }

        override fun onNetflixUiVisible() = Unit

        override fun onNetflixUiHidden() = Unit
    }
    // Each collector registers its own listener. No initial value is sent, so a collector sees
    // nothing until the next change.
    addListener(listener)
    // Unregisters when the collector cancels or completes.
    awaitClose { removeListener(listener) }
}
