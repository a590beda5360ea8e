/*
 * Loads one player as the server sees them for the current player. fetch first needs the current
 * player's id. Without one it returns error -3 and makes no server call. Otherwise it stores the
 * entry when data came back and returns the server's result unchanged, errors included.
 */
package com.netflix.games.social.repository

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.network.SocialNetworkClient
import com.netflix.games.social.network.SocialPlayerServerEntry
import com.netflix.mediaclient.service.user.UserAgent

/** Fetches one player from the server after an operation on them and stores the entry (which fires the game's events). */
class PlayerDetailsFetcher(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val databaseManager: SocialDatabaseManager,
    private val client: SocialNetworkClient,
) {
    suspend fun fetch(playerId: String): NetflixResult<SocialPlayerServerEntry> {
        // Both a null userAgent and a userAgent with no current player end up here.
        val currentPlayerId = userAgent?.currentPlayerId ?: return NetflixResult.withError(-3, "Profile ucid not found")
        val result = client.getPlayer(currentPlayerId, playerId)
        // The entry is stored before returning, so the database already holds it when the caller
        // sees the result.
        result.data?.let { databaseManager.insertServerEntry(it) }
        return result
    }
}
