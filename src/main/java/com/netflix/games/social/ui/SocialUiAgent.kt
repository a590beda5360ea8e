/*
 * Player lists come in two shapes: observe members stream them, and fetch members return one
 * NetflixResult. The refresh members return nothing, so the only list outputs on this interface
 * are the observe streams and the fetch results. Presence visibility is typed as HttpStack
 * throughout. It can be read from a cache without suspending, fetched, or updated.
 */
package com.netflix.games.social.ui

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.ui.models.SocialInvite
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.nfgsdk.internal.graphql.data.type.HttpStack
import kotlinx.coroutines.flow.Flow

/**
 * The social agent as the social screens use it: the current player's lists from the social
 * database, players from the server, and the friend, block and visibility actions.
 */
interface SocialUiAgent {
    fun observeFriends(): Flow<List<SocialPlayer>>

    fun observeIncomingRequests(): Flow<List<SocialPlayer>>

    fun observeRecentPlayers(): Flow<List<SocialPlayer>>

    fun observeOutgoingRequests(): Flow<List<SocialPlayer>>

    /**
     * Has the same signature as getPlayerProfile.
     */
    suspend fun getPlayer(playerId: String): NetflixResult<SocialPlayer>

    suspend fun getPlayerProfile(playerId: String): NetflixResult<SocialPlayer>

    suspend fun searchPlayer(query: String): NetflixResult<SocialPlayer>

    /**
     * Non-suspending and nullable, unlike fetchPresenceVisibility, which suspends and returns a
     * result with an error.
     */
    fun getCachedPresenceVisibility(): HttpStack?

    suspend fun blockPlayer(playerId: String): NetflixResult<SocialOperationResult>

    suspend fun sendFriendRequest(playerId: String): NetflixResult<SocialOperationResult>

    suspend fun acceptFriendRequest(playerId: String): NetflixResult<SocialOperationResult>

    suspend fun declineFriendRequest(playerId: String): NetflixResult<SocialOperationResult>

    suspend fun cancelFriendRequest(playerId: String): NetflixResult<SocialOperationResult>

    suspend fun removeFriend(playerId: String): NetflixResult<SocialOperationResult>

    /**
     * Takes a SocialInvite rather than a player id, unlike the friend-request operations.
     */
    suspend fun sendInvite(invite: SocialInvite): NetflixResult<SocialOperationResult>

    suspend fun updatePresenceVisibility(visibility: HttpStack): NetflixResult<SocialOperationResult>

    suspend fun fetchFriends(): NetflixResult<List<SocialPlayer>>

    suspend fun fetchIncomingRequests(): NetflixResult<List<SocialPlayer>>

    suspend fun fetchOutgoingRequests(): NetflixResult<List<SocialPlayer>>

    suspend fun fetchRecentPlayers(): NetflixResult<List<SocialPlayer>>

    /**
     * Returns Unit, so callers cannot see from this call whether the refresh succeeded.
     */
    suspend fun refreshOutgoingRequests()

    suspend fun refreshFriends()

    suspend fun fetchPresenceVisibility(): NetflixResult<HttpStack>
}
