/*
 * Ties UiVisibilityManager's activity counter to a view model's lifetime: creating the view model
 * increments the counter and onCleared decrements it, so each owner counts once while its view
 * model lives.
 */
package com.netflix.mediaclient.ui

import androidx.lifecycle.ViewModel
import com.netflix.mediaclient.Log

/**
 * Helper class to track the lifetime of activities
 */
class VisibilityCounterViewModel: ViewModel() {

    companion object {}

    init {
        Log.d("UiVisibilityManager", "VisibilityCounterViewModel: incrementCounter++")
        UiVisibilityManager.incrementActivityCounter()
    }

    override fun onCleared() {
        super.onCleared()
        Log.d("UiVisibilityManager", "VisibilityCounterViewModel: decrementCounter--")
        UiVisibilityManager.decrementActivityCounter()
    }
}
