package com.netflix.games.gameconfiguration

import com.netflix.games.a.MetricsSource
import com.netflix.games.e.NetworkStatus
import com.netflix.games.gameconfiguration.e.ConfigurationDecorator
import com.netflix.mediaclient.service.config.SdkConfigAgent

/**
 * Factory for creating game configuration service instances.
 */
object GameConfigurationFactory {

    /**
     * Creates a new [GameConfigurationApi] instance.
     *
     * @param sdkConfigAgent The SDK configuration agent for Netflix platform integration.
     * @param networkStatus Network state provider for telemetry network context capture.
     * @param metricsSource Metrics infrastructure for telemetry submission.
     * @return A configured game configuration service wrapped in [ConfigurationDecorator].
     */
    @JvmStatic
    fun create(
        sdkConfigAgent: SdkConfigAgent,
        networkStatus: NetworkStatus,
        metricsSource: MetricsSource
    ): GameConfigurationApi {
        // The same metricsSource goes to both the decorator and the inner service, so both layers
        // share one metrics sink. Callers receive only the decorated instance.
        return ConfigurationDecorator(
            delegate = ConfigurationService(
                sdkConfigAgent = sdkConfigAgent,
                networkStatus = networkStatus,
                metricsSource = metricsSource
            ),
            metricsSource = metricsSource
        )
    }
}
