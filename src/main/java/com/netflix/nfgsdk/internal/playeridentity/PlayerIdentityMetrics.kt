/*
 * Turns player-identity SDK operations into typed client-logging events and hands each one to the
 * injected ClLogger through putMetric. Each method builds one event, stamps it with
 * NetflixPlatformProvider.getGameSdkType() and leaves unused fields, mostly priority, null. The
 * class holds no state besides the logger, so calls can come in any order, and start, cached and
 * end events for one operation are linked only by the requestId the caller passes. The response
 * and end reporters derive status fields from NetflixResult errors, through fixed code tables or
 * through ErrorMetricsMapper.
 */
package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.GetPlayerIdentitiesRequest
import com.netflix.cl.model.event.discrete.game.GetPlayerIdentitiesResponse
import com.netflix.cl.model.event.discrete.game.PreferredLanguageReset
import com.netflix.cl.model.event.discrete.game.PreferredLanguageResetCached
import com.netflix.cl.model.event.discrete.game.PreferredLanguageResetEnd
import com.netflix.cl.model.event.discrete.game.PreferredLanguageSet
import com.netflix.cl.model.event.discrete.game.PreferredLanguageSetCached
import com.netflix.cl.model.event.discrete.game.PreferredLanguageSetEnd
import com.netflix.cl.model.event.discrete.game.mobile.CurrentProfileGetError
import com.netflix.cl.model.event.discrete.game.mobile.GamerProfileIdAccess
import com.netflix.cl.model.event.discrete.game.mobile.LegacyNetflixAccessTokenGet
import com.netflix.cl.model.event.discrete.game.mobile.LegacyNetflixAccessTokenGetEnd
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.PlayerIdentity
import com.netflix.cl.model.game.PlayerIdentityResult
import com.netflix.cl.model.game.PlayerIdentityServiceStatus
import com.netflix.cl.model.game.PlayerStatus
import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.player.profiles.ProfileResult
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.cloudsave.errors.ErrorMetricsMapper

class PlayerIdentityMetrics(
    private val logger: ClLogger,
) {

    /**
     * Keyed only by handle, which may be null. gamerId and requestId are sent as null, so this
     * event cannot be correlated with a request.
     */
    fun reportGamerProfileIdAccess(handle: String?) {
        logger.putMetric(
            GamerProfileIdAccess(
                gamerId = null,
                handle = handle,
                sdkType = NetflixPlatformProvider.getGameSdkType(),
                requestId = null
            )
        )
    }

    /**
     * Start event for a language set. The cached and end variants below carry the same player,
     * language and requestId, so callers can join them by requestId.
     */
    fun reportPreferredLanguageSet(
        playerId: String,
        language: String,
        requestId: String?
    ) {
        logger.putMetric(
            PreferredLanguageSet(
                gamerId = playerId,
                language = language,
                requestId = requestId,
                sdkType = NetflixPlatformProvider.getGameSdkType(),
                priority = null
            )
        )
    }

    fun reportPreferredLanguageReset(
        playerId: String,
        requestId: String?,
    ) {
        logger.putMetric(
            PreferredLanguageReset(
                gamerId = playerId,
                requestId = requestId,
                sdkType = NetflixPlatformProvider.getGameSdkType(),
                priority = null
            )
        )
    }

    fun reportLegacyNetflixAccessTokenGet(
        playerId: String,
        requestId: String?,
    ) {
        logger.putMetric(
            LegacyNetflixAccessTokenGet(
                gamerId = playerId,
                requestId = requestId,
                sdkType = NetflixPlatformProvider.getGameSdkType(),
                priority = null
            )
        )
    }

    /**
     * Builds one PlayerIdentityResult per value of result.data and ignores the map keys, so output
     * order follows the map's value iteration. If data is null the array is empty, not null. For
     * example, {a: profile with playerId p1, b: error -2002} gives [PlayerIdentity(p1)/ok,
     * null/notFound].
     */
    fun reportGetPlayerIdentitiesResponse(result: NetflixResult<Map<String, ProfileResult>>, requestId: String?) {
        // Per-player error codes: -2002 player not found, -2003 unavailable
        val services = result.data?.values?.map {
            // playerIdentity is null when the entry has no profile. Any error code other than the
            // two listed, and a null error, both report ok.
            PlayerIdentityResult(
                playerIdentity = it.profile?.let { profile -> PlayerIdentity(profile.playerId) },
                playerStatus = when (it.error?.code) {
                    -2002 -> PlayerStatus.notFound
                    -2003 -> PlayerStatus.unavailable
                    else -> PlayerStatus.ok
                }
            )
        }?.toTypedArray() ?: arrayOf()

        // Service error codes: -7 network, -2001 limit exceeded, -2 platform not initialized
        val serviceStatus = when (result.error?.code) {
            -7 -> PlayerIdentityServiceStatus.errorNetwork
            -2001 -> PlayerIdentityServiceStatus.errorLimitExceeded
            -2 -> PlayerIdentityServiceStatus.errorPlatformNotInitialized
            else -> if (result.error == null) PlayerIdentityServiceStatus.ok else PlayerIdentityServiceStatus.errorUnknown
        }

        // A null service error gives ok, and any code outside the three listed gives errorUnknown;
        // for example, -5 becomes errorUnknown. Per-player results are sent even when the service
        // call failed.
        logger.putMetric(
            GetPlayerIdentitiesResponse(
                status = serviceStatus,
                servicePlayerIdentityResult = services,
                requestId = requestId,
                sdkType = NetflixPlatformProvider.getGameSdkType(),
                priority = null
            )
        )
    }

    /**
     * Ids are copied into an array in list order; an empty list sends an empty array.
     */
    fun reportGetPlayerIdentitiesRequest(playerIds: List<String>, requestId: String?) {
        logger.putMetric(
            GetPlayerIdentitiesRequest(
                gamerIds = playerIds.toTypedArray(),
                requestId = requestId,
                sdkType = NetflixPlatformProvider.getGameSdkType(),
                priority = null
            )
        )
    }

    /**
     * Same fields as reportPreferredLanguageSet, emitted under the cached event type instead.
     */
    fun reportPreferredLanguageSetCached(
        playerId: String,
        language: String,
        requestId: String?,
    ) {
        logger.putMetric(
            PreferredLanguageSetCached(
                gamerId = playerId,
                language = language,
                requestId = requestId,
                sdkType = NetflixPlatformProvider.getGameSdkType(),
                priority = null
            )
        )
    }

    fun reportPreferredLanguageResetCached(playerId: String, requestId: String?) {
        logger.putMetric(
            PreferredLanguageResetCached(
                gamerId = playerId,
                requestId = requestId,
                sdkType = NetflixPlatformProvider.getGameSdkType(),
                priority = null
            )
        )
    }

    /**
     * errorType is fixed to identity and terminal to false. code may be null, while message is
     * required.
     */
    fun reportErrorOccurred(
        message: String,
        code: String?,
        requestId: String?,
    ) {
        logger.putMetric(
            ErrorOccurred(
                action = null,
                errorType = ErrorType.identity,
                identifier = null,
                errorDetails = ErrorDetails(
                    code = code,
                    message = message,
                    terminal = false,
                    stackTrace = null,
                    innerError = null
                ),
                requestId = requestId,
                sdkType = NetflixPlatformProvider.getGameSdkType(),
                priority = null
            )
        )
    }

    /**
     * attempts is fixed at 1, and className and errorCode come from result.error via
     * ErrorMetricsMapper. success is taken from the argument, not derived from result, and
     * timeSpentInCl is stored as msSpentInCl, so it is expected in milliseconds.
     */
    fun reportPreferredLanguageSetEnd(
        playerId: String,
        language: String,
        requestId: String?,
        success: Boolean,
        result: NetflixResult<String>,
        timeSpentInCl: Long,
    ) {
        logger.putMetric(
            PreferredLanguageSetEnd(
                gamerId = playerId,
                handle = null,
                success = success,
                attempts = 1,
                className = ErrorMetricsMapper.className(result.error),
                errorCode = ErrorMetricsMapper.errorCode(result.error),
                msSpentInCl = timeSpentInCl,
                language = language,
                requestId = requestId,
                sdkType = NetflixPlatformProvider.getGameSdkType(),
                priority = null
            )
        )
    }

    /**
     * Same shape as the set-end event without language. Note that timeSpentInCl comes before
     * result here, the reverse of reportPreferredLanguageSetEnd, which matters for positional
     * callers.
     */
    fun reportPreferredLanguageResetEnd(
        playerId: String,
        requestId: String?,
        success: Boolean,
        timeSpentInCl: Long,
        result: NetflixResult<String>,
    ) {
        logger.putMetric(
            PreferredLanguageResetEnd(
                handle = null,
                success = success,
                attempts = 1,
                className = ErrorMetricsMapper.className(result.error),
                errorCode = ErrorMetricsMapper.errorCode(result.error),
                msSpentInCl = timeSpentInCl,
                gamerId = playerId,
                requestId = requestId,
                sdkType = NetflixPlatformProvider.getGameSdkType(),
                priority = null
            )
        )
    }

    /**
     * Takes no success flag and sends success = true. className and errorCode are still filled
     * from result.error.
     */
    fun reportLegacyNetflixAccessTokenGetEnd(
        playerId: String,
        requestId: String?,
        timeSpentInCl: Long,
        result: NetflixResult<String>,
    ) {
        logger.putMetric(
            LegacyNetflixAccessTokenGetEnd(
                handle = null,
                success = true,
                attempts = 1,
                className = ErrorMetricsMapper.className(result.error),
                errorCode = ErrorMetricsMapper.errorCode(result.error),
                msSpentInCl = timeSpentInCl,
                gamerId = playerId,
                requestId = requestId,
                sdkType = NetflixPlatformProvider.getGameSdkType(),
                priority = null
            )
        )
    }

    /**
     * className and errorCode stay null, and the error lives only in errorDetails. code holds
     * ErrorCodes.getErrorString(error.code), and message holds the numeric code as text, so code
     * -7 sends message "-7".
     */
    fun reportCurrentProfileGetError(playerId: String, requestId: String?, error: Error) {
        logger.putMetric(
            CurrentProfileGetError(
                attempts = 1,
                className = null,
                errorCode = null,
                errorType = ErrorType.profile,
                gamerId = playerId,
                errorDetails = ErrorDetails(
                    code = ErrorCodes.getErrorString(error.code),
                    message = error.code.toString(),
                    terminal = false,
                    stackTrace = null,
                    innerError = null
                ),
                requestId = requestId,
                sdkType = NetflixPlatformProvider.getGameSdkType(),
                priority = null
            )
        )
    }
}
