/*
 * Declares the social calls the game makes. Friend removal, presence, and the friend and block
 * lists return results. The player, block and report panels return nothing. Handlers added here
 * receive the social events.
 */
package com.netflix.games.social

import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.Profile

/**
 * The social service behind SocialApiImpl (its implementation is CompositeMetricsCollector, the
 * "SocialServiceImpl"): each call checks the current player and the social features and reports
 * its timing.
 */
interface SocialService {
    /** Removes the friendship with [assetId]; the result carries the removed player's id. */
    suspend fun ensureEntry(assetId: String): NetflixResult<String>

    fun addEventHandler(handler: SocialEventHandler)

    fun removeEventHandler(handler: SocialEventHandler)

    /**
     * The map is keyed by player id, with one result per player.
     */
    suspend fun fetchPresence(playerIds: List<String>): NetflixResult<Map<String, PresenceInfoResult>>

    suspend fun showSocialPlayerPanel(playerId: String)

    suspend fun fetchProfiles(): NetflixResult<List<Profile>>

    suspend fun showBlockPlayerPanel(playerId: String)

    suspend fun fetchBlockedProfiles(): NetflixResult<List<Profile>>

    suspend fun reportPlayer(playerId: String)
}
