/*
 * Builds a ProfilesApi by passing a ProfilesDataSource and a ProfilesValidator, both created from
 * the same platform, user agent, metrics and loggers, into ProfilesApiImpl. Only the data source
 * receives sdkConfigAgent.
 */
package com.netflix.games.player.profiles

import com.netflix.games.cl.ClLogger
import com.netflix.games.logging.GameLogger
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.ServiceMetrics
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent

object ProfilesApiFactory {

    /**
     * JvmStatic lets Java callers invoke create on the object directly instead of through
     * INSTANCE.
     */
    @JvmStatic
    fun create(
        netflixPlatform: NetflixPlatform,
        userAgent: UserAgent,
        metrics: ServiceMetrics,
        sdkConfigAgent: SdkConfigAgent,
        clLogger: ClLogger,
        logger: GameLogger,
    ): ProfilesApi = ProfilesApiImpl(
        ProfilesDataSource(netflixPlatform, userAgent, metrics, sdkConfigAgent, clLogger, logger),
        ProfilesValidator(netflixPlatform, userAgent, metrics, clLogger, logger),
        logger,
    )
}
