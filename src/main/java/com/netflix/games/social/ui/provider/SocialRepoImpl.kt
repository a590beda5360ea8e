/*
 * Adapts the social agent to SocialRepo. Most members forward one to one. Notifications are turned
 * into NotificationItems, the visibility setting is mapped to and from the server's HttpStack
 * values, and unblocking and reporting go straight through the agent's network client.
 */
package com.netflix.games.social.ui.provider

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.notification.NotificationItem
import com.netflix.games.social.notification.NotificationSender
import com.netflix.games.social.notification.SocialNotificationData
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.agent.SocialUiAgentImpl
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.models.PlayerAvailability
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.type.HttpStack
import kotlinx.coroutines.flow.map

/** [SocialRepo] on the game features agent's social agent ([socialRemoteService]). */
class SocialRepoImpl(
    private val socialRemoteService: SocialUiAgentImpl,
    private val configAgent: SdkConfigAgent,
    private val userAgent: UserAgent,
) : SocialRepo {
    /**
     * Each notification becomes a NotificationItem through toItem, in the same order.
     */
    override suspend fun fetchRequests() = socialRemoteService.getNotifications().map(::toItem)

    override suspend fun markSeen(items: List<NotificationItem>) {
        // An empty list makes no remote call; otherwise the original notification data is sent
        // back.
        if (items.isNotEmpty()) socialRemoteService.syncNotifications(items.map { it.data })
    }

    override fun observeNotifications() = socialRemoteService.notificationsFlow().map { it.map(::toItem) }

    override suspend fun getOnlineVisibility(): NetflixResult<OnlineVisibilitySetting> {
        // Data that maps to no setting becomes an error: the call's own error, or Error(-1) when
        // there was none, as with null data and no error.
        val result = socialRemoteService.fetchPresenceVisibility()
        return OnlineVisibilitySetting.toVisibilitySetting(result.data)?.let { NetflixResult.withData(it) }
            ?: NetflixResult.withError(result.error ?: com.netflix.games.Error(-1))
    }

    override suspend fun updateOnlineVisibility(setting: OnlineVisibilitySetting) =
        socialRemoteService.updatePresenceVisibility(
            when (setting) {
                // The when has to cover every setting, so a new setting will not compile until it
                // is given a server value.
                OnlineVisibilitySetting.ONLY_YOU -> HttpStack.YOU
                OnlineVisibilitySetting.ONLY_FRIENDS -> HttpStack.FRIENDS
            }
        )

    override suspend fun sendInvite(playerId: String) = socialRemoteService.sendFriendRequest(playerId)

    override suspend fun acceptInvite(playerId: String) = socialRemoteService.acceptFriendRequest(playerId)

    override suspend fun declineInvite(playerId: String) = socialRemoteService.declineFriendRequest(playerId)

    override suspend fun removeFriend(playerId: String) = socialRemoteService.removeFriend(playerId)

    override suspend fun blockPlayer(playerId: String) = socialRemoteService.blockPlayer(playerId)

    /** Lifted on the server; the blocks are then refreshed into the social database. */
    override suspend fun unblockPlayer(playerId: String): NetflixResult<SocialOperationResult> =
        socialRemoteService.getSocialNetworkClient().unblockPlayer(playerId).also {
            // The blocks are refreshed only after a successful unblock; the unblock's result is
            // returned either way.
            if (it.error == null) socialRemoteService.refreshMetrics()
        }

    override fun friends() = socialRemoteService.observeFriends()

    override fun friendRequests() = socialRemoteService.observeIncomingRequests()

    override fun suggestedFriends() = socialRemoteService.observeRecentPlayers()

    override suspend fun fetchSuggestedFriends() = socialRemoteService.fetchRecentPlayers()

    override fun blockedPlayers() = socialRemoteService.observeBlockedPlayers()

    override suspend fun refreshBlockedPlayers() = socialRemoteService.refreshProfile()

    override suspend fun fetchFriends() = socialRemoteService.fetchFriends()

    override suspend fun fetchFriendRequests() = socialRemoteService.fetchIncomingRequests()

    override suspend fun search(handle: String) = socialRemoteService.searchPlayer(handle)

    override suspend fun player(playerId: String) = socialRemoteService.getPlayer(playerId)

    override suspend fun reportPlayer(playerId: String, handle: String?, reason: String?) =
        socialRemoteService.getSocialNetworkClient().reportPlayer(playerId, handle, reason, true)

    override fun currentProfile() = userAgent.currentProfile

    /**
     * The count is the size of each list the incoming-requests flow emits, so three pending
     * requests give 3.
     */
    override fun getNotFriendedNotificationsCountFlow(profileGuid: String) =
        socialRemoteService.observeIncomingRequests().map { it.size }

    /**
     * Only friends whose status is Available are counted, so two available friends and one with
     * another status give 2.
     */
    override fun getAvailableFriendsCountFlow(profileGuid: String) =
        socialRemoteService.observeFriends().map { friends -> friends.count { it.status == PlayerAvailability.Available } }

    /**
     * Null whenever getOnlineVisibility returns an error.
     */
    override suspend fun getOnlineVisibilitySetting() = getOnlineVisibility().data

    override suspend fun getSocialFeatureFlags() = socialRemoteService.featureFlags()

    /**
     * The sender is built from the notification's player id, handle and avatar. The data itself is
     * kept so that markSeen can send it back.
     */
    private fun toItem(data: SocialNotificationData) =
        NotificationItem(
            data.notificationType,
            NotificationSender(data.socialPlayer.id, data.socialPlayer.handle, data.socialPlayer.avatarUrl),
            data,
        )
}
