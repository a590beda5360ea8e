/*
 * Looks up a player by handle on the server on behalf of the current player, on the IO dispatcher.
 * Any player returned is saved as a single entry in the local social database, and the server
 * result is converted into the returned value. Without a current player id, it returns an error
 * without any network call.
 */
package com.netflix.games.social.operations

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.features.FeatureFlags
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.network.SocialNetworkClient
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlayerByHandleOperation(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val socialDatabaseManager: SocialDatabaseManager,
    private val socialClient: SocialNetworkClient,
    private val featureFlags: FeatureFlags
) {
    suspend fun getPlayerByHandle(handle: String): NetflixResult<SocialPlayer> {
        val currentPlayerId = userAgent?.currentPlayerId ?: run {
            Log.error("OperationGetIncomingInvites", "Profile ucid not found when attempting to get the player by handle")
            return NetflixResult.withError(-3, "Profile ucid not found")
        }
        return withContext(Dispatchers.IO) {
            val result = socialClient.fetchPlayerByHandle(currentPlayerId, handle)
            // Only a response that carries a player is cached. A failed lookup writes nothing.
            result.data?.let {
                socialDatabaseManager.insertServerEntry(it)
            }
            // Converted whether or not data came back, so the caller sees server errors too.
            toPlayerResult(result)
        }
    }
}
