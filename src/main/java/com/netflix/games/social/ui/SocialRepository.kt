/*
 * Declares what the social screens and the friend-request pop-ups need from the social agent. Flow
 * members return streams that can emit more than once. Suspend members return a single
 * NetflixResult, so callers check its error rather than catching exceptions. The player operations
 * all take a player id and return a SocialOperationResult naming the player acted on. The pop-up
 * members are meant to be used in order: fetch the due requests, show them, then pass them to
 * markSeen.
 */
package com.netflix.games.social.ui

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.notification.NotificationItem
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import kotlinx.coroutines.flow.Flow

/**
 * The social screens' and the friend-request pop-ups' view of the social agent (the members they
 * call). SocialRepo.kt and SocialRepo.java hold other versions of this interface, with members no
 * caller uses; they are out of the build.
 */
interface SocialRepo {
    /** The friend-request pop-ups still due. */
    suspend fun fetchRequests(): List<NotificationItem>

    /** Records that these pop-ups were shown. */
    suspend fun markSeen(items: List<NotificationItem>)

    /**
     * Unlike fetchRequests, which returns one list, this stream can go on emitting the pending
     * pop-up items.
     */
    fun observeNotifications(): Flow<List<NotificationItem>>

    /**
     * Returns the error when the read fails, whereas getOnlineVisibilitySetting reports the same
     * failure as null.
     */
    suspend fun getOnlineVisibility(): NetflixResult<OnlineVisibilitySetting>

    /**
     * The operation result names a player, as it does for the other operations.
     */
    suspend fun updateOnlineVisibility(setting: OnlineVisibilitySetting): NetflixResult<SocialOperationResult>

    suspend fun sendInvite(playerId: String): NetflixResult<SocialOperationResult>

    suspend fun acceptInvite(playerId: String): NetflixResult<SocialOperationResult>

    suspend fun declineInvite(playerId: String): NetflixResult<SocialOperationResult>

    suspend fun removeFriend(playerId: String): NetflixResult<SocialOperationResult>

    suspend fun blockPlayer(playerId: String): NetflixResult<SocialOperationResult>

    suspend fun unblockPlayer(playerId: String): NetflixResult<SocialOperationResult>

    /**
     * This stream can emit more than once, whereas fetchFriends returns a single result carrying
     * any error.
     */
    fun friends(): Flow<List<SocialPlayer>>

    fun friendRequests(): Flow<List<SocialPlayer>>

    /** The players suggested as friends (players of the same account). */
    fun suggestedFriends(): Flow<List<SocialPlayer>>

    /**
     * A one-time read, as opposed to the suggestedFriends stream.
     */
    suspend fun fetchSuggestedFriends(): NetflixResult<List<SocialPlayer>>

    /** The players that the current player blocked, as the social database keeps them. */
    fun blockedPlayers(): Flow<List<SocialPlayer>>

    /** Fetches the current player's blocks from the server into the social database. */
    suspend fun refreshBlockedPlayers()

    suspend fun fetchFriends(): NetflixResult<List<SocialPlayer>>

    suspend fun fetchFriendRequests(): NetflixResult<List<SocialPlayer>>

    /**
     * A search by handle returns at most one player, not a list.
     */
    suspend fun search(handle: String): NetflixResult<SocialPlayer>

    /** The player with this id, as the server knows them for the current player. */
    suspend fun player(playerId: String): NetflixResult<SocialPlayer>

    /** Reports the player (inappropriate behaviour) with the player's [reason], if given. */
    suspend fun reportPlayer(playerId: String, handle: String?, reason: String?): NetflixResult<SocialOperationResult>

    /**
     * Nullable, so callers must handle the case where there is no current profile.
     */
    fun currentProfile(): UserProfile?

    /** The menu's badge: the friend requests received and not answered yet (of the current profile). */
    fun getNotFriendedNotificationsCountFlow(profileGuid: String): Flow<Int>

    /** The menu's count of the friends online now (of the current profile). */
    fun getAvailableFriendsCountFlow(profileGuid: String): Flow<Int>

    /** The online-visibility setting, or null when it could not be read. */
    suspend fun getOnlineVisibilitySetting(): OnlineVisibilitySetting?

    suspend fun getSocialFeatureFlags(): SocialFeatureFlags
}
