package com.netflix.games.internal

import android.content.Context
import com.netflix.games.GamesLogger
import com.netflix.games.connectivity.ConnectivityService
import com.netflix.games.e.NetworkStateProvider
import com.netflix.games.gameconfiguration.ConfigurationService
import com.netflix.games.gameconfiguration.GameConfigurationApi
import com.netflix.games.gameconfiguration.client.GameConfigurationClient
import com.netflix.games.logging.Logger
import com.netflix.games.progression.stats.StatsApi
import com.netflix.games.progression.stats.StatsManager
import com.netflix.games.progression.stats.report.StatsEventReporter
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.PlatformClientContextProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.nfgsdk.internal.GameAppContext

/**
 * Wires the public API: [initialize] starts the platform once, and each API is built from the
 * platform's agents on its first use and kept.
 */
internal class DependencyGraph(context: Context) {
    private val context: Context = context.applicationContext
    private val appContext: GameAppContext by lazy { GameAppContext.getInstance(this.context) }
    private val logger: Logger = GamesLogger()

    @Volatile
    private var platform: NetflixPlatformImpl? = null

    /**
     * Starts the platform (NetflixPlatformProvider -> NetflixPlatformFactory -> its agents) the
     * first time; later calls do nothing.
     */
    @Synchronized
    fun initialize() {
        if (platform != null) return
        PlatformClientContextProvider.setPlatformClientContext(appContext)
        NetflixPlatformProvider.getOrCreateNetflixPlatform(appContext)
        val started = NetflixPlatformProvider.netflixPlatformProperty!!
        platform = started
        started.init()
    }

    private fun platform(): NetflixPlatformImpl {
        initialize()
        return platform!!
    }

    private fun <T : Agent> agent(agentClass: Class<T>): T =
        requireNotNull(platform().getAgentRepository().getAgent(agentClass)) { "No ${agentClass.simpleName}" }

    private val connectivityService: ConnectivityService by lazy { NetworkStateProvider(context) }

    private val statsApi: StatsApi by lazy { StatsManager(StatsEventReporter(), context, platform()) }

    private val gameConfigurationApi: GameConfigurationApi by lazy {
        GameConfigurationClient(
            ConfigurationService(agent(SdkConfigAgent::class.java), NetworkStateProvider(context), logger),
            logger,
        )
    }

    fun connectivityService(): ConnectivityService = connectivityService

    fun statsApi(): StatsApi = statsApi

    fun gameConfigurationApi(): GameConfigurationApi = gameConfigurationApi
}
