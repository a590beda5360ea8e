/*
 * Implements a leaderboard entry whose profile is built from a private player id and handle.
 */
package com.netflix.nfgsdk.internal.leaderboard.model

import com.netflix.games.progression.leaderboards.LeaderboardEntry
import com.netflix.games.player.profiles.Profile

internal data class LeaderboardEntryImpl(
    override val position: Int,
    override val rank: Int,
    override val score: Long,
    private val playerId: String,
    private val handle: String?
) : LeaderboardEntry {
    /**
     * Built once at construction, so the profile can't drift from playerId and handle, which still
     * count in data class equality.
     */
    override val profile: Profile = Profile(playerId, handle)
}
