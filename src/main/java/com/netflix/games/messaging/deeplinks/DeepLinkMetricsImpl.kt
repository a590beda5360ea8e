package com.netflix.games.messaging.deeplinks

import com.netflix.cl.Logger
import com.netflix.cl.model.context.DeepLinkInput
import com.netflix.cl.model.event.discrete.game.mobile.CreateDeepLinkEnd
import com.netflix.cl.model.event.discrete.game.mobile.CreateDeepLinkStart
import com.netflix.cl.model.event.discrete.game.mobile.GetDeepLinkContextEnd
import com.netflix.cl.model.event.discrete.game.mobile.GetDeepLinkContextStart
import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.messaging.deeplinks.remote.DeepLinkContextRequest.Companion.isMalformedPayload
import com.netflix.games.messaging.deeplinks.remote.GenerateLinkRequest.Companion.isMalformedUrl
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import java.net.URL
import java.util.Base64

/**
 * Reports deep link creation and context lookups as CL start and end event pairs. The logger can
 * be replaced through the constructor.
 */
internal class DeepLinkMetricsImpl(
    private val logger: ClLogger = DefaultClLogger()
) : DeepLinkMetrics {

    /**
     *  Logs the start of the create deep link CL event.
     *
     * @param config The configurable input for launching a new deeplink. See [DeepLinkConfig].
     * @param requestId This parameter is used by the underlying service to track the request.
     */
    override fun logCreateDeepLinkStarted(config: DeepLinkConfig, requestId: String) {
        // Start event
        NetflixPlatformProvider.let { platformProvider ->
            CreateDeepLinkStart(
                deepLinkEncodedPayload = config.payload?.let { Base64.getEncoder().encodeToString(it) }.orEmpty(),
                requestId = requestId,
                gamePlaySessionId = platformProvider.gamePlaySessionId,
                gameSdkType = platformProvider.gameSdkType,
            ).also {
                // The event carries the config payload Base64-encoded, or an empty string when the
                // payload is null.
                logger.logEvent(it)
            }
        }
    }

    /**
     * Logs the end of the create deep link CL event.
     * @param apiResult The api result containing the deep link [URL] or an error.
     * @param latencyMs The determined latency of the api request in milliseconds.
     * @param requestId This parameter is used by the underlying service to track the request.
     * @param trigger The trigger which requested the generation.
     */
    @Suppress("MaxLineLength")
    override fun logCreateDeepLinkEnded(
        apiResult: NetflixResult<URL>,
        latencyMs: Long,
        requestId: String?,
        trigger: String,
    ){
        // Metrics
        val rawDeepLink = apiResult.data?.toString().orEmpty()
        val deepLinkUrl = rawDeepLink
        val success = if (apiResult.error == null && apiResult.data != null) 1L else 0L
        // Order matters: code -9002 is tested before the malformed-URL message, since
        // GenerateLinkRequest gives payload-limit responses that code. A result with data and no
        // error maps to the OK status code as a string. Anything else, including no error and no
        // data, maps to the generic error. Example: code -1 with message "Success response has
        // malformed URL x" gives DEEP_LINK_GENERATION_MALFORMED_URL.
        val errorCode = when (apiResult.error?.code) {
            -9002 -> "DEEP_LINK_GENERATION_PAYLOAD_EXCEEDS_LIMIT"
            else -> when {
                apiResult.error?.isMalformedUrl == true -> "DEEP_LINK_GENERATION_MALFORMED_URL"
                apiResult.error == null && apiResult.data != null -> StatusCode.OK.getValue().toString()
                else -> "DEEP_LINK_GENERATION_ERROR"
            }
        }
        // With no error the message is "OK", even when data is also null.
        val message = apiResult.error?.message ?: "OK"
        val latency = latencyMs
        // Session id and SDK type are read from the platform provider each time an event is
        // logged.
        NetflixPlatformProvider.let { platformProvider ->
            CreateDeepLinkEnd(
                deepLinkUrl,
                requestId = requestId,
                requestTraceId = null,
                success = success,
                failureCode = errorCode,
                trigger = trigger,
                message = message,
                latencyMs = latency,
                gamePlaySessionId = platformProvider.gamePlaySessionId,
                gameSdkType = platformProvider.gameSdkType
            )
        }.also {
            logger.logEvent(it)
        }
    }

    /**
     *  Logs the start of the get deep link context CL event.
     *
     * @param payload The deep link payload whose context is requested.
     * @param isSynchronous true, if this is a synchronous request.
     * @param requestId This parameter is used by the underlying service to track the request.
     */
    override fun logGetDeepLinkContextStarted(payload: String, isSynchronous: Boolean, requestId: String) {
        // Start event
        NetflixPlatformProvider.let { platformProvider ->
            @Suppress("MaxLineLength")
                GetDeepLinkContextStart(
                    synchronous = isSynchronous,
                    deepLinkId = payload,
                    requestId = requestId,
                    gamePlaySessionId = platformProvider.gamePlaySessionId,
                    gameSdkType = platformProvider.gameSdkType
                ).also {
                logger.logEvent(it)
            }
        }
    }

    /**
     * Logs the end of the get deep link context CL event.
     * @param apiResult The api result containing the deep link [DeepLinkContext] or an error.
     * @param latencyMs The determined latency of the api request in milliseconds.
     * @param requestId This parameter is used by the underlying service to track the request.
     * @param trigger The trigger which requested the deep link context.
     */
    override fun logGetDeepLinkContextEnded(
        apiResult: NetflixResult<DeepLinkContext>,
        latencyMs: Long,
        requestId: String?,
        trigger: String,
    ){
        // Metrics
        val encodedGameSessionData = apiResult.data?.payload?.let {
            // Payload bytes are logged Base64-encoded. No data or no payload gives an empty
            // string.
            Base64.getEncoder().encodeToString(it)
        }.orEmpty()
        // Empty when there is no data or no sending player.
        val sourceNfPlayerId = apiResult.data?.sendingPlayer?.playerId
            .orEmpty()
        val success = if (apiResult.error == null && apiResult.data != null) 1L else 0L
        // As in creation, code -9001 is tested before the malformed-payload check. A result with
        // data and no error gives the OK status code as a string; every other case gives the
        // generic context error.
        val errorCode = when (apiResult.error?.code) {
            -9001 -> "DEEP_LINK_CONTEXT_NOT_FOUND"
            else -> when {
                apiResult.error?.isMalformedPayload == true -> "DEEP_LINK_CONTEXT_MALFORMED_PAYLOAD"
                apiResult.error == null && apiResult.data != null -> StatusCode.OK.getValue().toString()
                else -> "DEEP_LINK_CONTEXT_ERROR"
            }
        }
        val message = apiResult.error?.message ?: "OK"
        val latency = latencyMs
        NetflixPlatformProvider.let { platformProvider ->
            GetDeepLinkContextEnd(
                success = success,
                failureCode = errorCode,
                encodedGameSessionData = encodedGameSessionData,
                sourceNfPlayerId = sourceNfPlayerId,
                requestId = requestId,
                requestTraceId = null,
                trigger = trigger,
                message = message,
                latencyMs = latency,
                gamePlaySessionId = platformProvider.gamePlaySessionId,
                gameSdkType = platformProvider.gameSdkType
            )
        }.also {
            logger.logEvent(it)
        }
    }

    @Deprecated(
        message = "Use logCreateDeepLinkStarted/Ended and logGetDeepLinkContextStarted/Ended"
    )
    /**
     * Adds DeepLinkInput to the Logger context instead of logging a start/end event pair.
     */
    override fun logDeepLinkInput(deepLinkId: String) {
        Logger.addContext(
            DeepLinkInput(
                false,
                deepLinkId,
                1.0
            )
        )
    }
}
