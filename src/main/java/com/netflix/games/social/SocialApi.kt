/*
 * Declares the social calls open to the game. Reads answer through callbacks, the modal calls take
 * a player id and return nothing, and the game subscribes to events through SocialEventHandler.
 */
package com.netflix.games.social

import com.netflix.games.Callback
import com.netflix.games.player.profiles.Profile

/**
 * The game's social API (NetflixGames.socialApi): the current player's friends, blocks and their
 * presence, removing a friend, the player card, block and report modals, and social events.
 * Results reach the callbacks on the main thread.
 */
interface SocialApi {
    fun getBlocks(callback: Callback<List<Profile>>)

    fun getFriends(callback: Callback<List<Profile>>)

    /**
     * The answer is a map with one result per player, each holding either the presence or an
     * error.
     */
    fun getPresenceInfo(playerIds: List<String>, callback: Callback<Map<String, PresenceInfoResult>>)

    fun registerEventHandler(handler: SocialEventHandler)

    /**
     * Removes the friend with this id and answers through the callback.
     */
    fun removeFriend(playerId: String, callback: Callback<String>)

    fun showBlockPlayerModal(playerId: String)

    fun showReportPlayerModal(playerId: String)

    fun showSocialModal(playerId: String)

    fun unregisterEventHandler(handler: SocialEventHandler)
}
