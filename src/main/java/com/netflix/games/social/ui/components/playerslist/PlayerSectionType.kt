package com.netflix.games.social.ui.components.playerslist

/**
 * The kinds of sections shown in the social players list.
 */
enum class PlayerSectionType {
    /**
     * Used as the key of the per-section expanded state in the players list.
     */
    IncomingInvite,
    MyFriend,
    SuggestedFriend,
    BlockedPlayer
}
