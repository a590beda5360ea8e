/*
 * Turns legacy identity calls into client-logging events, each tagged with the SDK type and with
 * the gamer id from a MetricsContext that the caller captures. Access-token events pair by
 * requestId: the caller logs the request first, then the result with its duration. A profile-id
 * access logs either a success event or an identity ErrorOccurred.
 */
package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.mobile.GamerProfileIdAccess
import com.netflix.cl.model.event.discrete.game.mobile.LegacyNetflixAccessTokenGet
import com.netflix.cl.model.event.discrete.game.mobile.LegacyNetflixAccessTokenGetEnd
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.metrics.MetricsContext

/** The legacy gamer identity's events: access token requested and answered, profile id given or refused. */
class PlayerIdentityLogger(private val logger: ClLogger) {
    fun logAccessTokenRequested(requestId: String, context: MetricsContext) {
        logger.logEvent(
            LegacyNetflixAccessTokenGet(context.gamerId, requestId, NetflixPlatformProvider.getGameSdkType(), null),
        )
    }

    /**
     * success is true exactly when result.error is null, and the error code goes out as text.
     * attempts is always 1. duration is passed through as msSpentInCl, so the caller must measure
     * it, for example 230 ms between the two calls.
     */
    fun logAccessTokenResult(requestId: String, context: MetricsContext, duration: Long, result: NetflixResult<String>) {
        logger.logEvent(
            LegacyNetflixAccessTokenGetEnd(
                handle = context.handle,
                success = result.error == null,
                attempts = 1,
                errorCode = result.error?.code?.toString(),
                msSpentInCl = duration,
                gamerId = context.gamerId,
                requestId = requestId,
                sdkType = NetflixPlatformProvider.getGameSdkType(),
            ),
        )
    }

    fun logProfileIdReturned(context: MetricsContext) {
        logger.logEvent(
            GamerProfileIdAccess(context.gamerId, context.handle, NetflixPlatformProvider.getGameSdkType(), null),
        )
    }

    /**
     * The code and message travel inside ErrorDetails, and the event carries the gamer id but not
     * the handle.
     */
    fun logProfileIdError(code: String, message: String, context: MetricsContext) {
        logger.logEvent(
            ErrorOccurred(
                null, ErrorType.identity, context.gamerId,
                ErrorDetails(code, message, false, null, null),
                null, NetflixPlatformProvider.getGameSdkType(), null,
            ),
        )
    }
}
