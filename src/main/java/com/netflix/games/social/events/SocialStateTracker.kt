/*
 * Receives one call for each friendship, block or presence change sent to the game, and one call
 * per sync with the loaded entries. SocialEventsSourceImpl logs them.
 */
package com.netflix.games.social.events

import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.db.SocialPlayerEntry

/** Records the social changes sent to the game, and the entries that each sync loaded, as client-logging events. */
interface SocialStateTracker {
    fun friendAdded(playerId: String)

    fun friendRemoved(playerId: String)

    fun blockAdded(playerId: String)

    fun blockRemoved(playerId: String)

    fun presenceUpdated(playerId: String, status: PresenceStatus)

    fun onEntriesLoaded(currentPlayerId: String, entries: List<SocialPlayerEntry>)
}

/** The name that the social agent gives its tracker. */
typealias SocialEventsSource = SocialStateTracker
