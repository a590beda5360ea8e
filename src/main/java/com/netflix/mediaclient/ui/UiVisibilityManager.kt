package com.netflix.mediaclient.ui

import android.os.Handler
import android.os.Looper
import com.netflix.mediaclient.Log

/**
 * Manages visibility of Netflix UI
 */
internal object UiVisibilityManager {

    // We only want to show a Netflix object if there is at least an activity
    private var activityCounter = 0

    fun interface UiVisibilityListener {
        fun onNetflixUiVisibilityChange(visible: Boolean)
    }

    private val listeners = mutableSetOf<UiVisibilityListener>()
    private var uiVisible = false
    private var notifiedVisible = false

    // Helper function to not notify the same state twice in a row
    private fun notifyUiVisibility() {
        // Listeners hear only a change, never the same state twice in a row.
        if (notifiedVisible != uiVisible) {
            Log.d(
                "UiVisibilityManager",
                "notifyUiVisibility: notifyUiVisible $uiVisible"
            )
            notifiedVisible = uiVisible
            listeners.forEach { it.onNetflixUiVisibilityChange(uiVisible) }
        }
    }

    private fun hideIfNoActivities() {
        // Checked again because an increment during the delay makes the count nonzero, and the
        // hide is then dropped.
        if (activityCounter == 0) {
            uiVisible = false
            notifyUiVisibility()
        }
    }

    /**
     * called from a fragment or activity that knows its no longer visible
     */
    fun decrementActivityCounter() {
        // Not clamped: an unpaired decrement makes the count negative.
        activityCounter--
        Log.d("UiVisibilityManager", "Set activityCounter $activityCounter")
        // Example: one activity's ViewModel clears, and another is created within 500 ms; the
        // count goes 1, 0, 1 and no hidden state is sent.
        if (activityCounter == 0) {
            // Delay hiding so that a recreated activity can increment the counter first.
            Handler(Looper.getMainLooper()).postDelayed(
                { hideIfNoActivities() },
                500,
            )
        }
    }

    /**
     * called from a fragment or activity that knows its visible
     */
    fun incrementActivityCounter() {
        // Visibility is sent on the 0 to 1 step, before the count rises.
        if (activityCounter == 0) {
            uiVisible = true
            notifyUiVisibility()
        }
        activityCounter++
        Log.d("UiVisibilityManager", "Set activityCounter $activityCounter")
    }

    fun registerUiVisibilityChangeListener(listener: UiVisibilityListener) {
        listeners.add(listener)
    }

    fun removeUiVisibilityChangeListener(listener: UiVisibilityListener) {
        listeners.remove(listener)
    }

}
