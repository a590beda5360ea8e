/*
 * Implements a leaderboard page with cursors and entries; the next and previous page flags are
 * private, so they only affect equality, copy and toString.
 */
package com.netflix.nfgsdk.internal.leaderboard.model

import com.netflix.games.progression.leaderboards.LeaderboardEntry
import com.netflix.games.progression.leaderboards.LeaderboardPage

internal data class LeaderboardPageImpl(
    override val startCursor: String?,
    override val endCursor: String?,
    private val hasNextPage: Boolean,
    private val hasPreviousPage: Boolean,
    override val leaderboardEntries: List<LeaderboardEntry>
) : LeaderboardPage
