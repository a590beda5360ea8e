package com.netflix.games.gameconfiguration

import com.netflix.games.NetflixResult
import com.netflix.games.a.LoggingSupport
import com.netflix.games.a.MetricsSource
import com.netflix.games.e.NetworkStatus
import com.netflix.games.gameconfiguration.d.RequestTelemetry
import com.netflix.games.gameconfiguration.d.TelemetryRecorder
import com.netflix.games.gameconfiguration.e.ConfigurationCore
import com.netflix.games.internal.Clock
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import java.util.UUID
import kotlin.text.Charsets

/**
 * Configuration service implementation that coordinates game configuration retrieval.
 *
 * Implements [ConfigurationCore] and records request telemetry around each fetch.
 *
 * @property sdkConfigAgent The SDK configuration agent for fetching Netflix platform configs.
 * @property networkStatus Network state provider for telemetry network context capture.
 * @property metricsSource Metrics infrastructure for performance data submission.
 */
class ConfigurationService(
    private val sdkConfigAgent: SdkConfigAgent,
    private val networkStatus: NetworkStatus,
    override val metricsSource: MetricsSource,
    override val tag: String = "nf_GameConfigurationServiceImpl",
    private val telemetry: RequestTelemetry = TelemetryRecorder(networkStatus)
) : LoggingSupport, ConfigurationCore {

    /**
     * Fetches the game configuration JSON asynchronously.
     *
     * Wrapped with telemetry to capture performance and reliability metrics.
     *
     * @param customContext Key-value pairs to merge into the configuration context.
     * @return [NetflixResult<String>] containing the raw JSON string or an error.
     */
    override suspend fun fetchConfiguration(
        customContext: Map<String, String>
    ): NetflixResult<String> {
        // Capture start time and generate correlation ID
        val startTime = Clock.now()
        // This ID ties together the begin, early-return and result telemetry of one call. Every
        // exit path passes the same ID.
        val requestId = UUID.randomUUID().toString()

        // Begin telemetry interval
        telemetry.begin(requestId)

        // Validate platform initialization before attempting configuration fetch
        val platform = NetflixPlatformProvider.netflixPlatformProperty
        // A null platform counts as not initialized. This check runs before context validation, so
        // an uninitialized platform yields -2 even when the context is also invalid.
        if (platform?.isInitialized() != true || !sdkConfigAgent.isReady()) {
            val errorResult = NetflixResult.withError<String>(
                -2,
                "Platform is not initialized"
            )
            telemetry.recordEarlyReturn(errorResult, Clock.now() - startTime, requestId)
            return errorResult
        }

        // Validate custom context size limits
        val validationError = when {
            // At most 100 pairs are allowed. With 101 pairs the call is rejected before any
            // per-entry size check runs.
            customContext.size > 100 -> {
                Log.w(
                    "nf_GameConfigurationServiceImpl",
                    "Custom context exceeds maximum pairs: ${customContext.size} > 100"
                )
                NetflixResult.withError<String>(
                    -10,
                    "Custom context exceeds maximum of 100 key-value pairs"
                )
            }

            else -> {
                var error: NetflixResult<String>? = null
                for ((key, value) in customContext) {
                    // Limits are counted in UTF-8 bytes, not characters. A 400-character key of
                    // three-byte characters is 1200 bytes and fails the 1024 limit.
                    val keySize = key.toByteArray(Charsets.UTF_8).size
                    val valueSize = value.toByteArray(Charsets.UTF_8).size

                    if (keySize > 1024) {
                        Log.w(
                            "nf_GameConfigurationServiceImpl",
                            "Custom context key exceeds size limit: $keySize > 1024"
                        )
                        error = NetflixResult.withError<String>(
                            -10,
                            "Custom context key '$key' exceeds maximum size of 1024 bytes"
                        )
                        // Stops at the first oversized entry, and a key is checked before its own
                        // value. Map iteration order decides which entry is reported.
                        break
                    }

                    if (valueSize > 1024) {
                        Log.w(
                            "nf_GameConfigurationServiceImpl",
                            "Custom context value exceeds size limit: $valueSize > 1024"
                        )
                        error = NetflixResult.withError<String>(
                            -10,
                            "Custom context value for key '$key' exceeds maximum size of 1024 bytes"
                        )
                        break
                    }
                }
                error
            }
        }

        // Validation failures are recorded as early returns and never reach the config agent.
        if (validationError != null) {
            telemetry.recordEarlyReturn(validationError, Clock.now() - startTime, requestId)
            return validationError
        }

        val result: NetflixResult<String> = try {
            val configJson = sdkConfigAgent.getConfiguration(customContext)

            Log.d("nf_GameConfigurationServiceImpl", "result: $configJson")

            if (configJson != null) {
                NetflixResult.withData(configJson)
            } else {
                // A null configuration maps to -8, keeping it apart from thrown failures.
                NetflixResult.withError(
                    -8,
                    "Configuration not available"
                )
            }
        } catch (e: Exception) {
            logError("Failed ${e.message}")
            // IllegalStateException maps to -2, the same code as the uninitialized-platform check.
            // Any other Exception maps to -1.
            when (e) {
                is IllegalStateException -> {
                    NetflixResult.withError(
                        -2,
                        e.message
                    )
                }
                else -> {
                    NetflixResult.withError(
                        -1,
                        e.message
                    )
                }
            }
        }

        // Record telemetry for completion (success or failure)
        telemetry.recordResult(result, Clock.now() - startTime, requestId)

        return result
    }
}
