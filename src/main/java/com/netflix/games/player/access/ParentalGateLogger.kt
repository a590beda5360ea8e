/*
 * Logs one API-initiated parental gate display as analytics events. Construction logs the show
 * event and records a start time. logError and logEnd then log events that carry the time elapsed
 * since that start, plus the game and trace IDs.
 */
package com.netflix.games.player.access

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.ShowParentalGate
import com.netflix.cl.model.event.discrete.game.mobile.ShowParentalGateEnd
import com.netflix.cl.model.event.discrete.game.mobile.ShowParentalGateError
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.mobile.ParentalGateLocation
import com.netflix.games.cl.ClLogger
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.internal.Clock
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.auth.parentalgate.toClResult

internal class ParentalGateLogger(
    private val logger: ClLogger,
    private val metrics: Clock,
    private val gameId: String,
    private val traceId: String?,
) {
    /**
     * Taken at construction, so later durations run from logger creation: start 1000 and now 1450
     * logs 450, in the clock's units.
     */
    private val startTime = metrics.now()

    /**
     * Creating the instance is what logs the show event; there is no separate start call.
     */
    init {
        logger.logEvent(
            ShowParentalGate(
                ParentalGateLocation.apiInitiated,
                gameId,
                traceId,
                NetflixPlatformProvider.getGameSdkType(),
                null,
            ),
        )
    }

    /**
     * The code's ErrorCodes string and its decimal text both go into the details, so 7 becomes
     * "7".
     */
    fun logError(e: Int) {
        logger.logEvent(
            ShowParentalGateError(
                ParentalGateLocation.apiInitiated,
                null,
                1L,
                ErrorType.kids,
                gameId,
                metrics.now() - startTime,
                ErrorDetails(
                    ErrorCodes.getErrorString(e),
                    e.toString(),
                    true,
                    null,
                    null,
                ),
                traceId,
                NetflixPlatformProvider.getGameSdkType(),
                null,
            ),
        )
    }

    /**
     * Always reports status OK; the gate's actual outcome travels only through toClResult().
     */
    fun logEnd(result: ParentalGateResult) {
        logger.logEvent(
            ShowParentalGateEnd(
                ParentalGateLocation.apiInitiated,
                result.toClResult(),
                null,
                null,
                1L,
                StatusCode.OK.code().toString(),
                gameId,
                "OK",
                metrics.now() - startTime,
                traceId,
                NetflixPlatformProvider.getGameSdkType(),
                null,
            ),
        )
    }
}
