/*
 * Sends telemetry events through Logger for a player-config fetch: a start event keyed by config
 * id, an end event and an error event. Every event carries the game play session id and SDK type
 * from NetflixPlatformProvider. The end event's success flag comes from the shared ErrorState
 * rather than from the result it is given. When and in what order these methods are called is up
 * to the caller.
 */
package com.netflix.games.gameconfiguration.metrics

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.ExperimentationPlayerConfigGet
import com.netflix.cl.model.event.discrete.game.mobile.ExperimentationPlayerConfigGetEnd
import com.netflix.cl.model.event.discrete.game.mobile.ExperimentationPlayerConfigGetError
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.NetflixResult
import com.netflix.games.state.ErrorState
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.cloudsave.errors.CloudSaveErrorMapper

/**
 * Reports the start, end and failure of an experimentation player-config fetch.
 */
internal class ConfigMetrics(private val errorState: ErrorState) : GameConfigurationMetrics {
    /**
     * The start event records only the config id and the session context, and passes null as the
     * last field.
     */
    override fun logConfigGet(configId: String) {
        Logger.logEvent(
            ExperimentationPlayerConfigGet(
                configId,
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null,
            ),
        )
    }

    override fun logConfigGetEnd(
        result: NetflixResult<String>,
        time: Long,
        source: String?,
    ) {
        // Success is the negation of errorState.hasError, so it reflects shared error state, not
        // result itself. The error code and message come from CloudSaveErrorMapper applied to
        // result.error, which may be null.
        Logger.logEvent(
            ExperimentationPlayerConfigGetEnd(
                null,
                !(errorState.hasError),
                1L,
                CloudSaveErrorMapper.errorCode(result.error),
                CloudSaveErrorMapper.errorMessage(result.error),
                time,
                source,
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null,
            ),
        )
    }

    /**
     * The details use plain toString on a nullable error. For a result with no error, both the
     * message and the code become the text "null", because a Kotlin null's toString yields that
     * string.
     */
    override fun logConfigGetError(result: NetflixResult<String>, time: Long, source: String?) {
        Logger.logEvent(
            ExperimentationPlayerConfigGetError(
                1L,
                time,
                null,
                ErrorType.config,
                source,
                ErrorDetails(
                    result.error.toString(),
                    result.error?.code.toString(),
                    false,
                    null,
                    null,
                ),
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null,
            ),
        )
    }
}
