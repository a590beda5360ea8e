/*
 * Serves suggested friends to the UI from the local database and refreshes them from the server.
 * The flow reads stored SUGGESTED relationships for the current player, while
 * fetchSuggestedFriends pulls a fresh list over the network, writes it under the same relationship
 * and returns the converted result to the caller.
 */
package com.netflix.games.social.operations

import com.netflix.games.NetflixResult
import com.netflix.games.features.FeatureGate
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.network.SocialNetworkClient
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

/**
 * Exposes suggested game friends to the UI and manages their fetching from the server.
 * Fetched suggestions are stored in the [SocialDatabaseManager].
 */
class SuggestedFriends(
    private val userAgent: UserAgent?,
    private val databaseManager: SocialDatabaseManager,
    private val metricsCollector: SocialNetworkClient,
    private val featureGate: FeatureGate
) {

    fun suggestedFriendsFlow(): Flow<List<SocialPlayer>> {
        // Without a user agent or player id, the UI gets a flow of one empty list and no database
        // query runs.
        return userAgent?.currentPlayerId?.let { playerId -> databaseManager.getSocialPlayersFlow(playerId, SocialRelationship.SUGGESTED) } ?: flowOf(emptyList())
    }

    suspend fun fetchSuggestedFriends(): NetflixResult<List<SocialPlayer>> {
        // A missing player id fails at once with code -3, and no network call is made.
        val playerId = userAgent?.currentPlayerId ?: run {
            Log.error(TAG, "Profile ucid not found when attempting to get suggested friends")
            return NetflixResult.withError(INVALID_PROFILE_ID_CODE, "Profile ucid not found")
        }

        // The fetch and the write run on the IO dispatcher. The write happens only when data came
        // back, but the result is converted for the caller either way.
        return withContext(Dispatchers.IO) {
            val result = metricsCollector.fetchSuggestedFriends(playerId)
            result.data?.let { databaseManager.insertServerList(playerId, it, SocialRelationship.SUGGESTED) }
            toPlayersResult(result)
        }
    }

    companion object {
        private const val INVALID_PROFILE_ID_CODE = -3
        private const val TAG = "OperationGetSuggestedFriends"
    }
}
