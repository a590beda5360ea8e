/*
 * Implements leaderboard info; the two dates are private, exposed only through equality, copy and
 * toString.
 */
package com.netflix.nfgsdk.internal.leaderboard.model

import com.netflix.games.progression.leaderboards.LeaderboardInfo

internal data class LeaderboardInfoImpl(
    override val leaderboardName: String?,
    override val count: Int,
    private val nextStartDate: String?,
    private val startDate: String?
) : LeaderboardInfo
