/*
 * Declares the callbacks the game implements for friend, block and presence changes of the current
 * player.
 */
package com.netflix.games.social

import com.netflix.games.player.profiles.Profile

/** The game's listener for changes to the current player's friends, blocks and their presence. */
interface SocialEventHandler {
    fun onFriendAdded(friendProfile: Profile)

    fun onFriendRemoved(friendProfile: Profile)

    /**
     * The presence info carries the player's id and status.
     */
    fun onPresenceUpdated(presenceInfo: PresenceInfo)

    fun onBlockAdded(blockedProfile: Profile)

    fun onBlockRemoved(blockedProfile: Profile)
}
