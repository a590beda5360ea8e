/*
 * Records each friend, block and presence change that the game is told about as one
 * SocialEventLogger event. A sync's loaded entries are recorded as a database summary. Each
 * instance owns a logger built from the game settings.
 */
package com.netflix.games.social.events

import com.netflix.games.config.GameConfig
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.logging.SocialEventLogger

/** Logs the social changes sent to the game through [SocialEventLogger]. */
class SocialEventsSourceImpl(settings: GameConfig) : SocialStateTracker {
    private val logger = SocialEventLogger(settings)

    override fun friendAdded(playerId: String) = logger.logFriendshipAdded(playerId)

    override fun friendRemoved(playerId: String) = logger.logFriendshipRemoved(playerId)

    override fun blockAdded(playerId: String) = logger.logBlockAdded(playerId)

    override fun blockRemoved(playerId: String) = logger.logBlockRemoved(playerId)

    override fun presenceUpdated(playerId: String, status: PresenceStatus) = logger.logPresenceUpdated(playerId, status)

    /**
     * The player id is logged as the summary's cycle id.
     */
    override fun onEntriesLoaded(currentPlayerId: String, entries: List<SocialPlayerEntry>) =
        logger.logSummarizeSocialDb(currentPlayerId, entries)
}
