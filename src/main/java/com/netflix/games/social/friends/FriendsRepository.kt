/*
 * Keeps the current player's connected friends in the local social database and exposes them as a
 * stream. Reads come from the database flow. getMyFriends and refreshConnections both fetch the
 * friend list from the network client and insert any returned list under the CONNECTED
 * relationship, so observers of the flow see the update. Both need a current player id and profile
 * guid from the user agent. getMyFriends also returns a mapped result, while refreshConnections
 * reports nothing and does nothing when the feature flag is off.
 */
package com.netflix.games.social.friends

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.config.SocialFeatureFlag
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.network.SocialNetworkClient as SocialFriendsService
import com.netflix.games.social.operations.mapFriendsResult
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

/**
 * Reads the current player's connected friends from the database and refreshes them from the server.
 */
class FriendsRepository(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val socialDatabaseManager: SocialDatabaseManager,
    private val metricsCollector: SocialFriendsService,
    private val source: String,
    private val gate: SocialFeatureFlag,
) {
    /**
     * Without a user agent or current player id, this emits a single empty list instead of
     * observing the database.
     */
    fun socialPlayersFlow(): Flow<List<SocialPlayer>> =
        userAgent?.currentPlayerId?.let { socialDatabaseManager.getSocialPlayersFlow(it, SocialRelationship.CONNECTED) } ?: flowOf(emptyList<SocialPlayer>())

    private suspend fun fetchAndStore(
        profileGuid: String,
        playerId: String,
        context: Context,
        manager: SocialDatabaseManager,
        collector: SocialFriendsService,
        source: String
    ) {
        // When the flag is disabled, the network call is skipped and nothing is stored.
        if (!gate.isEnabled()) return

        collector
            .fetchFriends(playerId)
            .data
            ?.let {
                // A null data payload leaves the stored friends untouched.
                manager.insertServerList(playerId, it, SocialRelationship.CONNECTED)
            }
    }

    suspend fun getMyFriends(): NetflixResult<List<SocialPlayer>> {
        val ucid = userAgent?.currentPlayerId
        val profileGuid = userAgent?.currentProfileGuid

        return if (ucid != null && profileGuid != null) {
            // The network fetch and the database insert run on the IO dispatcher, and unlike
            // refreshConnections this path does not check the feature flag.
            withContext(Dispatchers.IO) {
                metricsCollector.fetchFriends(
                    ucid
                ).let { friends ->
                    friends.data?.let {
                        socialDatabaseManager.insertServerList(ucid, it, SocialRelationship.CONNECTED)
                    }
                    // The mapped result is returned even when data was null, so the caller still
                    // receives the fetch outcome.
                    mapFriendsResult(friends)
                }
            }
        } else {
            Log.error("OperationGetIncomingInvites", "Profile ucid not found when attempting to get my friends")
            // If either id is missing, this returns error code -3 without making a network call.
            NetflixResult.withError(-3, "Profile ucid not found")
        }
    }

    suspend fun refreshConnections() {
        val ucid = userAgent?.currentPlayerId
        val currentProfileGuid = userAgent?.currentProfileGuid
        if (ucid != null && currentProfileGuid != null) {
            // This reports no result or error, and it does nothing when either id is missing.
            fetchAndStore(
                profileGuid = currentProfileGuid,
                playerId = ucid,
                context,
                socialDatabaseManager,
                metricsCollector,
                source
            )
        }
    }
}
