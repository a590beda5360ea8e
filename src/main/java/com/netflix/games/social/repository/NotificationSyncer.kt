/*
 * Acknowledges all given entries in a single server call. Only on success are the entries written
 * back with notificationState NONE. On any error the method logs and returns, so every entry keeps
 * its state and the same list can be sent again.
 */
package com.netflix.games.social.repository

import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialNotificationState
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.network.SocialNetworkClient
import com.netflix.mediaclient.Log

/**
 * Tells the server that the friend-request pop-ups of [SocialPlayerEntry]s were shown; once it
 * acknowledged them their notification state is cleared, so they are not sent again.
 */
class NotificationSyncer(
    private val databaseManager: SocialDatabaseManager,
    private val client: SocialNetworkClient,
) {
    /**
     * An empty list still makes the acknowledge call.
     */
    suspend fun sync(unacknowledged: List<SocialPlayerEntry>) {
        val result = client.acknowledge(unacknowledged.map { it.ucid })
        val error = result.error
        if (error != null) {
            // The failure is logged with its code and message and is not retried here.
            Log.w(TAG, "acknowledge failed: ${error.code} ${error.message}")
            return
        }
        // Each entry is rewritten as a copy of the object passed in, so its other fields come from
        // the caller's list, not from a fresh database read. Updates run one at a time.
        unacknowledged.forEach {
            databaseManager.updateEntry(it.copy(notificationState = SocialNotificationState.NONE))
        }
    }

    private companion object {
        const val TAG = "nf_socialNotificationSyncer"
    }
}
