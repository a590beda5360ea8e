/*
 * Implements every EventHandler callback by writing one debug log line, so registering it shows
 * which access events and transfers the game is told about.
 */
package com.netflix.games.player.access.debug

import android.content.Context
import com.netflix.games.player.access.EventHandler
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.games.player.access.PlayerTransferInfo
import com.netflix.mediaclient.Log

/** Debug builds only: logs each player access event that the game's handlers receive. */
class DebugEventHandler(private val context: Context) : EventHandler {
    override fun onPlayerAccessChanged(event: PlayerAccessEvent) {
        // The package name tells apart lines from different apps, and the type comes from
        // eventType, so events classified as NONE are logged too.
        Log.d(TAG, "onPlayerAccessChanged ${event.eventType()} current=${event.getCurrent()} (${context.packageName})")
    }

    override fun onPlayerTransfer(playerTransferInfo: PlayerTransferInfo) {
        Log.d(TAG, "onPlayerTransfer $playerTransferInfo")
    }

    override fun onNetflixUiShown() {
        Log.d(TAG, "onNetflixUiShown")
    }

    override fun onNetflixUiHidden() {
        Log.d(TAG, "onNetflixUiHidden")
    }

    private companion object {
        /**
         * A fixed tag lets these lines be filtered out of the shared log.
         */
        const val TAG = "nf_access_debug"
    }
}
