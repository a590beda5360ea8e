/*
 * SocialDbRecord.friendshipStatus takes these, and the JSON holds the constant name.
 */
package com.netflix.cl.model.game

/**
 * Client-logging enum FriendshipStatus; logged by constant name.
 */
enum class FriendshipStatus {
    blocked,
    connected,
    inviteReceived,
    inviteSent,
    notConnected
}
