/*
 * Base class for player access checks that reports each check's lifecycle through the logger.
 * Building a subclass records a start time and logs a check-start event. The subclass implements
 * runAccessCheck and passes its AccessResult to checkAccess. That method logs an error event when
 * the status is an error, then always logs an end event with the time elapsed since construction.
 * Every event carries the session id, the game ids and the SDK type.
 */
package com.netflix.nfgsdk.internal

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessCheck
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessCheckEnd
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessCheckError
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClLogger
import com.netflix.games.internal.Clock
import com.netflix.games.player.access.AccessResult
import com.netflix.games.player.access.PlayerAccessState
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserDataSource
import com.netflix.nfgsdk.internal.game.GameInfo

abstract class PlayerAccess(
    private val gameAppContext: GameAppContext,
    private val platform: NetflixPlatform,
    protected val userAgent: UserAgent,
    private val logger: ClLogger,
    protected val snapshot: UserDataSource,
    protected val gameInfo: GameInfo,
    protected val sessionId: String
) {
    /**
     * This is set once, at construction. Both events in checkAccess subtract it, so elapsed time
     * runs from construction to the report, not only across runAccessCheck.
     */
    private val startTime = Clock.now()

    /**
     * The check-start event is logged as soon as the subclass is built, before runAccessCheck can
     * run.
     */
    init {
        logger.log(
            PlayerAccessCheck(
                sessionId,
                gameInfo.gameIds,
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    abstract suspend fun runAccessCheck(): AccessResult

    /**
     * Every call logs another end event, measured from the same start time, so call it once per
     * result.
     */
    protected fun checkAccess(result: AccessResult){
        // The same value is sent in both the error event and the end event.
        val code = 1L
        // An error result logs the error event first and then the end event. A non-error result
        // logs only the end event.
        if(result.status.isError) {

            logger.log(
                PlayerAccessCheckError(
                    code,
                    Clock.now() - startTime,
                    null,
                    ErrorType.auth,
                    sessionId,
                    ErrorDetails(
                        result.status.error.name,
                        result.status.error.code.toString(),
                        false, //always false for auth errors
                        null,
                        null
                    ),
                    gameInfo.gameIds,
                    NetflixPlatformProvider.getGameSdkType(),
                    null
                )
            )
        }
        // Success is true only when the state is PLAYER_ACCESS_OK, so any other state reports
        // false even when the status is not an error. The error name and code are read from the
        // status in every case.
        val end = PlayerAccessCheckEnd(
            result.state == PlayerAccessState.PLAYER_ACCESS_OK,
            result.gameSessionId,
            result.justLaunched,
            code,
            result.status.error.code.toString(),
            result.status.error.name,
            Clock.now() - startTime,
            sessionId,
            gameInfo.gameIds,
            NetflixPlatformProvider.getGameSdkType(),
            null
        )
        logger.log(end)
    }
}
