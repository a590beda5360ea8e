/*
 * Carries a leaderboard entries response's status and trace id, with a page that defaults to null.
 */
package com.netflix.nfgsdk.internal.leaderboard.model

import com.netflix.games.leaderboards.model.ResponseStatus

internal data class LeaderboardEntriesResponse(
    val status: ResponseStatus,
    val traceId: String?,
    val page: LeaderboardPageImpl? = null
)
