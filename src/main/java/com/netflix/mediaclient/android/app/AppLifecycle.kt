package com.netflix.mediaclient.android.app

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
