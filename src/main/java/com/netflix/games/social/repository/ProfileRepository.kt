/*
 * refresh reads the current player's id and does nothing if there is none. Otherwise it fetches
 * that player's blocked list and inserts it into the social database under the BLOCKED
 * relationship. A failed fetch writes nothing and is not reported to the caller.
 */
package com.netflix.games.social.repository

import android.content.Context
import com.netflix.games.config.GameConfig
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.network.SocialNetworkClient
import com.netflix.mediaclient.service.user.UserAgent

/**
 * The current profile's own social settings on the device: the players it blocked, refreshed from
 * the server into the social database.
 */
class ProfileRepository(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val databaseManager: SocialDatabaseManager,
    private val client: SocialNetworkClient,
    private val settings: GameConfig,
) {
    suspend fun refresh() {
        // Without a current player, no fetch is made and the caller gets no signal.
        val playerId = userAgent?.currentPlayerId ?: return
        // An empty list is still inserted, while null data from a failed call skips the write.
        client.fetchBlockedPlayers(playerId).data?.let {
            databaseManager.insertServerList(playerId, it, SocialRelationship.BLOCKED)
        }
    }
}
