/*
 * Joins two logging contracts: the fetcher logs through LeaderboardRequestLog, and
 * LeaderboardReporter's default methods forward each call to a report method, so an implementation
 * supplies only the three report functions.
 */
package com.netflix.nfgsdk.internal.leaderboard.logging

import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.impl.leaderboards.LeaderboardStatus

/** Where the leaderboard fetcher logs each request: its start, its end with its status, its failure. */
internal interface LeaderboardRequestLog {
    fun onRequestStarted(requestId: String, service: LeaderboardService, leaderboardId: String)

    fun onRequestCompleted(requestId: String, message: String?, service: LeaderboardService, leaderboardId: String, status: String)

    fun onRequestFailed(requestId: String, status: LeaderboardStatus, throwable: Throwable)
}

/** [LeaderboardLogger]'s contract: the same log as client-logging events (a failure as an error event). */
internal interface LeaderboardReporter : LeaderboardRequestLog {
    fun reportError(message: String, error: LeaderboardStatus, throwable: Throwable)

    fun reportCompleted(id: String, sessionId: String?, service: LeaderboardService, name: String, type: String)

    fun reportStarted(id: String, service: LeaderboardService, name: String)

    /**
     * Arguments are not passed straight across: leaderboardId goes in as id and requestId as name.
     */
    override fun onRequestStarted(requestId: String, service: LeaderboardService, leaderboardId: String) =
        reportStarted(leaderboardId, service, requestId)

    /**
     * Ids swap the same way, message becomes sessionId and status becomes type; e.g.
     * onRequestCompleted("r1", null, s, "lb7", "OK") calls reportCompleted("lb7", null, s, "r1",
     * "OK").
     */
    override fun onRequestCompleted(requestId: String, message: String?, service: LeaderboardService, leaderboardId: String, status: String) =
        reportCompleted(leaderboardId, message, service, requestId, status)

    /**
     * The request id is passed as the error message.
     */
    override fun onRequestFailed(requestId: String, status: LeaderboardStatus, throwable: Throwable) =
        reportError(requestId, status, throwable)
}

/** The error code as the events give it. */
internal fun LeaderboardStatus.code(): Int = code
