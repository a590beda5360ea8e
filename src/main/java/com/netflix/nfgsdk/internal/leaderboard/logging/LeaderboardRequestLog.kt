package com.netflix.nfgsdk.internal.leaderboard.logging

import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.impl.leaderboards.LeaderboardStatus

/** Where the leaderboard fetcher logs each request: its start, its end with its status, its failure. */
internal interface LeaderboardRequestLog {
    fun onRequestStarted(requestId: String, service: LeaderboardService, leaderboardId: String)

    fun onRequestCompleted(requestId: String, message: String?, service: LeaderboardService, leaderboardId: String, status: String)

    fun onRequestFailed(requestId: String, status: LeaderboardStatus, throwable: Throwable)
}
