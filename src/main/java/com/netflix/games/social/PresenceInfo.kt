package com.netflix.games.social

/**
 * A player's presence: [isInPlayAppOnline] is true when the player is online in the current game
 * (null where the source does not tell).
 */
data class PresenceInfo(
    val profileUcid: String,
    val presence: PresenceStatus,
    val isInPlayAppOnline: Boolean? = null,
)
