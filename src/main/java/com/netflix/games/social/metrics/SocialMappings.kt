/*
 * Translates social UI and database types into the metrics model's enums and records, so callers
 * can report list, relationship, presence and visibility values in the logging vocabulary. Each
 * mapping is a when with no else branch, so adding a value to PlayerListType, SocialRelationship
 * or OnlineVisibilitySetting fails to compile until it is mapped here.
 */
package com.netflix.games.social.metrics

import com.netflix.cl.model.AppView
import com.netflix.cl.model.game.FriendshipStatus
import com.netflix.cl.model.game.GamePlayerList
import com.netflix.cl.model.game.PresenceStatus
import com.netflix.cl.model.game.SocialDbRecord
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.components.playerlist.PlayerListType
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.models.PresenceState
import com.netflix.games.social.ui.models.SocialPlayer

/**
 * Maps a player list type to the corresponding [GamePlayerList] for metrics.
 */
fun PlayerListType.toPlayerList(): GamePlayerList = when (this) {
    PlayerListType.IncomingInvite -> GamePlayerList.incomingFriendRequestsList
    PlayerListType.MyFriend -> GamePlayerList.friendsList
    PlayerListType.SuggestedFriend -> GamePlayerList.suggestedFriendsList
    PlayerListType.BlockedPlayer -> GamePlayerList.blockedPlayerList
}

/**
 * Converts a player's relationship, name and presence into a [SocialDbRecord]
 * for social relationship CL metrics.
 */
fun SocialPlayer.toDbRecord(playerId: String): SocialDbRecord {
    val rel = relationship()
    // Several relationships collapse onto one status: NONE and SUGGESTED both become notConnected,
    // and MUTUAL_INVITE is reported the same as INCOMING_INVITE as inviteReceived, so the record
    // cannot tell those pairs apart.
    val statusDb = when (rel) {
        SocialRelationship.NONE -> FriendshipStatus.notConnected
        SocialRelationship.SUGGESTED -> FriendshipStatus.notConnected
        SocialRelationship.OUTGOING_INVITE -> FriendshipStatus.inviteSent
        SocialRelationship.INCOMING_INVITE -> FriendshipStatus.inviteReceived
        SocialRelationship.MUTUAL_INVITE -> FriendshipStatus.inviteReceived
        SocialRelationship.CONNECTED -> FriendshipStatus.connected
        SocialRelationship.BLOCKED -> FriendshipStatus.blocked
    }
    return SocialDbRecord(
        playerId,
        statusDb,
        displayName(),
        when (presence()) {
            PresenceState.Available -> PresenceStatus.online
            else -> PresenceStatus.notAvailable
        },
        presenceLabel(),
    )
}

/**
 * Maps an [OnlineVisibilitySetting] to the corresponding [AppView] enum.
 */
fun OnlineVisibilitySetting.toAppView(): AppView = when (this) {
    OnlineVisibilitySetting.ONLY_YOU -> AppView.socialOnlineVisibilitySelfOnlyButton
    OnlineVisibilitySetting.ONLY_FRIENDS -> AppView.socialOnlineVisibilityFriendsOnlyButton
}

/**
 * Maps a [SocialRelationship] to the [AppView] reported for it.
 */
fun SocialRelationship.toAppView(): AppView = when (this) {
    // NONE, SUGGESTED and OUTGOING_INVITE all report outgoingFriendRequest, and MUTUAL_INVITE
    // shares incomingFriendRequest with INCOMING_INVITE, which matches how toDbRecord groups the
    // same relationships.
    SocialRelationship.NONE -> AppView.outgoingFriendRequest
    SocialRelationship.SUGGESTED -> AppView.outgoingFriendRequest
    SocialRelationship.OUTGOING_INVITE -> AppView.outgoingFriendRequest
    SocialRelationship.INCOMING_INVITE -> AppView.incomingFriendRequest
    SocialRelationship.MUTUAL_INVITE -> AppView.incomingFriendRequest
    SocialRelationship.CONNECTED -> AppView.connectedPlayer
    SocialRelationship.BLOCKED -> AppView.blockPlayer
}
