/*
 * Each callback receives the AppState that reported the move.
 */
package com.netflix.mediaclient.service.logging.error

import com.netflix.mediaclient.android.app.AppState

/**
 * Hears the app move between the foreground and the background ([AppState.addObserver]).
 */
interface ActivityObserver {
    fun onForeground(listener: AppState)

    fun onBackground(listener: AppState)
}
