/*
 * Builds the telemetry API by wiring a TelemetryClientImpl to an EventSenderImpl and a
 * PlayerAttributionConfigImpl, giving each one the shared dependencies it takes. Callers get back
 * only the TelemetryApi interface, so the concrete client and its collaborators stay inside this
 * package.
 */
package com.netflix.games.performance.telemetry

import com.netflix.games.cl.ClLogger
import com.netflix.games.common.ClientInfo
import com.netflix.games.flags.FeatureFlags
import com.netflix.games.flags.RemoteFlag
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.ServiceMetrics
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.nfgsdk.internal.GameAppContext

internal object TelemetryApiFactory {
    /**
     * Each call builds a new client, sender and config, because nothing is cached here.
     */
    @JvmStatic
    fun create(
            clientInfo: ClientInfo,
            logger: ClLogger,
            appContext: GameAppContext,
            platform: NetflixPlatform,
            serviceMetrics: ServiceMetrics,
            configAgent: SdkConfigAgent,
            flags: FeatureFlags,
            remoteMetric: RemoteFlag,
    ): TelemetryApi = TelemetryClientImpl(flags, remoteMetric,
            EventSenderImpl(clientInfo, logger, serviceMetrics, appContext),
            PlayerAttributionConfigImpl(configAgent, serviceMetrics, logger, clientInfo),
            clientInfo)
}
