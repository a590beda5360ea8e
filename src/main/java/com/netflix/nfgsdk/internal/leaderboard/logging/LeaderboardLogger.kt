/*
 * Turns leaderboard outcomes into analytics events. Each of the three report methods builds one
 * event object and passes it straight to Logger.logEvent. Every event also carries the optional
 * metrics value and the game SDK type from NetflixPlatformProvider. The only state kept between
 * calls is the metrics reference, so the methods can be called in any order.
 */
package com.netflix.nfgsdk.internal.leaderboard.logging

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.LeaderboardEventCompleted
import com.netflix.cl.model.event.discrete.game.LeaderboardEventStarted
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.impl.leaderboards.LeaderboardStatus as LeaderboardError
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.metrics.Metrics

/**
 * When metrics is null, events are still logged, but with a null metric field.
 */
internal class LeaderboardLogger(private val metrics: Metrics?) : LeaderboardReporter {
    /**
     * The error's enum name and its numeric code, as text, go into ErrorDetails together with the
     * full stack trace text of throwable.
     */
    override fun reportError(message: String, error: LeaderboardError, throwable: Throwable) {
        Logger.logEvent(
            ErrorOccurred(
                null,
                ErrorType.leaderboardApi,
                message,
                ErrorDetails(
                    error.name,
                    error.code().toString(),
                    null, Log.getStackTraceString(throwable), null
                ),
                metrics?.metric,
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    override fun reportCompleted(
        id: String,
        sessionId: String?,
        service: LeaderboardService,
        name: String,
        type: String
    ) {
        // The event constructor takes sessionId first and id fifth, so this argument order differs
        // from the parameter order of reportCompleted.
        Logger.logEvent(
            LeaderboardEventCompleted(
                sessionId,
                name,
                service,
                type,
                id,
                metrics?.metric,
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    override fun reportStarted(id: String, service: LeaderboardService, name: String) {
        Logger.logEvent(
            LeaderboardEventStarted(
                id,
                name,
                service,
                metrics?.metric,
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }
}
