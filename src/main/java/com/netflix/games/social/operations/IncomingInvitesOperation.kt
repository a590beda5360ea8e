/*
 * Keeps the current player's incoming invites in the local social database and hands them out.
 * incomingInvites only reads the stored INCOMING_INVITE rows as a flow. refreshIncomingInvites and
 * fetchIncomingInvites both ask the server for the list and write any returned data into that same
 * store, which is the only state the methods share. refreshIncomingInvites returns nothing, while
 * fetchIncomingInvites runs on the IO dispatcher, skips the feature-flag check and also returns
 * the converted server result.
 */
package com.netflix.games.social.operations

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.features.FeatureFlags
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.network.SocialNetworkClient
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class IncomingInvitesOperation(
    private val context: Context,
    private val userAgent: com.netflix.mediaclient.service.user.UserAgent?,
    private val socialDatabaseManager: SocialDatabaseManager,
    private val socialClient: SocialNetworkClient,
    private val featureFlags: FeatureFlags
) {
    companion object {
        private const val OPERATION_NAME = "OperationGetIncomingInvites"
    }

    fun incomingInvites(): Flow<List<SocialPlayer>> {
        val currentPlayerId = userAgent?.currentPlayerId
        // With no current player id, callers get a flow holding just an empty list instead of a
        // null flow.
        return currentPlayerId?.let {
            socialDatabaseManager.getSocialPlayersFlow(it, SocialRelationship.INCOMING_INVITE)
        } ?: flowOf(emptyList())
    }

    suspend fun refreshIncomingInvites() {
        // Without a player id the refresh does nothing and reports nothing.
        val playerId = userAgent?.currentPlayerId ?: return
        syncIncomingInvites(playerId, context, socialDatabaseManager, socialClient)
    }

    // Stores the server's incoming invites locally, only when the feature is enabled.
    private suspend fun syncIncomingInvites(
        playerId: String,
        context: Context,
        db: SocialDatabaseManager,
        client: SocialNetworkClient
    ) {
        if (!featureFlags.isSocialEnabled()) return
        val result = client.fetchIncomingInvites(playerId)
        // A response without data leaves the stored invites as they were, so a failed fetch never
        // clears the local list.
        result.data?.let {
            db.insertServerList(playerId, it, SocialRelationship.INCOMING_INVITE)
        }
    }

    suspend fun fetchIncomingInvites(): NetflixResult<List<SocialPlayer>> {
        val currentPlayerId = userAgent?.currentPlayerId ?: run {
            Log.error(OPERATION_NAME, "Profile ucid not found when attempting to get incoming invites")
            // Fails before any network or database work, so nothing is stored.
            return NetflixResult.withError(-3, "Profile ucid not found")
        }

        return withContext(Dispatchers.IO) {
            val result = socialClient.fetchIncomingInvites(currentPlayerId)
            result.data?.let {
                socialDatabaseManager.insertServerList(currentPlayerId, it, SocialRelationship.INCOMING_INVITE)
            }
            // The server result is converted whether or not it carried data, so server errors
            // still reach the caller.
            toIncomingInvitesResult(result)
        }
    }
}
