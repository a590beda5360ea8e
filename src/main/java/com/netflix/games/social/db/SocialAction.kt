/*
 * Lists the player-to-player actions as plain enum values, with no stored code attached.
 */
package com.netflix.games.social.db

/** An action that a player takes on another player, as the social screens' events and sheets name it. */
enum class SocialAction {
    INVITE,
    INVITE_SENT,
    ACCEPT_INVITE,
    DECLINE_INVITE,
    REMOVE_FRIEND,
    BLOCK,
    UNBLOCK,
    REPORT,
}
