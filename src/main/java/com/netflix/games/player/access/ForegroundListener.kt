/*
 * Forwards app lifecycle changes to AccessServiceImpl: foregrounding refreshes config and checks
 * auth directly, backgrounding runs onAppBackground.
 */
package com.netflix.games.player.access

import com.netflix.mediaclient.Log
import kotlinx.coroutines.launch

internal class ForegroundListener(private val writer: AccessServiceImpl) :
    com.netflix.mediaclient.android.app.AppStateListener() {
    override fun onForeground(appState: com.netflix.mediaclient.android.app.AppState) {
        Log.debug("nf_AccessServiceImpl", "onForeground: refreshConfigAndCheckAuthOnAppForeground")
        writer.refreshConfigAndCheckAuthOnAppForeground()
    }

    override fun onBackground(appState: com.netflix.mediaclient.android.app.AppState) {
        // Launched as a coroutine on writer, so this callback returns without waiting for
        // onAppBackground to finish.
        writer.launch {
            writer.onAppBackground()
        }
    }
}
