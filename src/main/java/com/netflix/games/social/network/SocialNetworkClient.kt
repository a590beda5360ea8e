/*
 * Declares the social agent's gateway calls. List and lookup queries return server entries tagged
 * with the current player id. A presence query returns results keyed by player id. Two calls read
 * and write privacy settings. The mutations return a SocialOperationResult. setRepository must
 * come before the others.
 */
package com.netflix.games.social.network

import com.netflix.games.NetflixResult
import com.netflix.games.social.PresenceInfoResult
import com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingQuery
import com.netflix.nfgsdk.internal.graphql.data.type.HttpStack
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository

/**
 * The social agent's calls to the games GraphQL gateway. The lists come back as server entries of
 * the current player [currentPlayerId], ready for the social database.
 */
interface SocialNetworkClient {
    /** The repository of the signed-in user; every call fails with -2 until one is set. */
    fun setRepository(repository: GraphQLRepository)

    /**
     * Each list query fixes the relationship of its entries: CONNECTED for friends, BLOCKED for
     * blocks, INCOMING_INVITE and OUTGOING_INVITE for invites, and SUGGESTED for suggestions.
     */
    suspend fun fetchFriends(currentPlayerId: String): NetflixResult<List<SocialPlayerServerEntry>>

    suspend fun fetchBlockedPlayers(currentPlayerId: String): NetflixResult<List<SocialPlayerServerEntry>>

    suspend fun fetchIncomingInvites(currentPlayerId: String): NetflixResult<List<SocialPlayerServerEntry>>

    suspend fun fetchOutgoingInvites(currentPlayerId: String): NetflixResult<List<SocialPlayerServerEntry>>

    suspend fun fetchSuggestedFriends(currentPlayerId: String): NetflixResult<List<SocialPlayerServerEntry>>

    /**
     * The two single-player lookups do not fix the relationship; they read it from the player's
     * own friendship, block and evidence data.
     */
    suspend fun fetchPlayerByHandle(currentPlayerId: String, handle: String): NetflixResult<SocialPlayerServerEntry>

    suspend fun getPlayer(currentPlayerId: String, playerId: String): NetflixResult<SocialPlayerServerEntry>

    /**
     * Each value is a success or a per-player failure.
     */
    suspend fun fetchPresence(playerIds: List<String>): NetflixResult<Map<String, PresenceInfoResult>>

    suspend fun fetchSocialSettings(): NetflixResult<List<NpgPrivacySettingQuery.Setting>>

    /**
     * Changes who sees the player's presence through the GAME_PRESENCE privacy setting.
     */
    suspend fun updatePresenceVisibility(visibility: HttpStack): NetflixResult<SocialOperationResult>

    /**
     * Each mutation names the other player by id, and on success its result carries that player's
     * id.
     */
    suspend fun sendFriendRequest(playerId: String): NetflixResult<SocialOperationResult>

    suspend fun acceptFriendRequest(playerId: String): NetflixResult<SocialOperationResult>

    suspend fun declineFriendRequest(playerId: String): NetflixResult<SocialOperationResult>

    suspend fun removeFriend(playerId: String): NetflixResult<SocialOperationResult>

    suspend fun blockPlayer(playerId: String): NetflixResult<SocialOperationResult>

    suspend fun unblockPlayer(playerId: String): NetflixResult<SocialOperationResult>

    /**
     * A null handle or a null reason is left out of the request.
     */
    suspend fun reportPlayer(playerId: String, handle: String?, reason: String?, isInappropriateBehavior: Boolean): NetflixResult<SocialOperationResult>

    /** Marks the friend requests and accepted requests of [playerIds] as read on the server. */
    suspend fun acknowledge(playerIds: List<String>): NetflixResult<SocialOperationResult>
}
