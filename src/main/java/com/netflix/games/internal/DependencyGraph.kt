/*
 * The SDK's single wiring point. initialize sets the client context, creates the platform, hooks
 * messaging onto the user agent, starts the platform, then sets up crash reporting and headless
 * commands. Every API is a lazy property, built on its getter's first call and reused afterwards.
 * Each one reaches the platform through platform() or agent(), which call initialize first, so any
 * getter also starts the platform. The platform field is the shared state: it is set under the
 * class lock, so the start runs once.
 */
package com.netflix.games.internal

import android.content.Context
import com.netflix.fcm.MessagingFlags
import com.netflix.fcm.MessagingOnboardingAgent
import com.netflix.games.GamesLogger
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.connectivity.ConnectivityService
import com.netflix.games.e.NetworkStateProvider
import com.netflix.games.gameconfiguration.ConfigurationService
import com.netflix.games.gameconfiguration.GameConfigurationApi
import com.netflix.games.gameconfiguration.client.GameConfigurationClient
import com.netflix.games.logging.Logger
import com.netflix.games.messaging.b.DeepLinksClientImpl
import com.netflix.games.messaging.client.LoginListenerRegistry
import com.netflix.games.messaging.client.NotificationsClientImpl
import com.netflix.games.messaging.client.TokenReporter
import com.netflix.games.messaging.deeplinks.DeepLinksApi
import com.netflix.games.messaging.deeplinks.DeepLinksServiceImpl
import com.netflix.games.messaging.notifications.NotificationManagerImpl
import com.netflix.games.messaging.notifications.NotificationsApi
import com.netflix.games.messaging.notifications.NotificationsServiceImpl
import com.netflix.games.messaging.notifications.NotificationsStoreImpl
import com.netflix.games.performance.crashreporting.CrashReporterFactory
import com.netflix.games.performance.crashreporting.CrashReporterHolder
import com.netflix.games.performance.crashreporting.CrashReportingApi
import com.netflix.games.performance.crashreporting.CrashReportingFactory
import com.netflix.games.player.access.AccessApi
import com.netflix.games.player.access.AccessClientImpl
import com.netflix.games.player.access.AccessServiceImpl
import com.netflix.games.player.access.CompositeMetrics as AccessClientApi
import com.netflix.games.progression.stats.StatsApi
import com.netflix.games.progression.stats.StatsManager
import com.netflix.games.progression.stats.report.StatsEventReporter
import com.netflix.games.sharing.SharingApi
import com.netflix.games.sharing.SharingApiFactory
import com.netflix.games.storage.blobs.BlobStoreApi
import com.netflix.mediaclient.android.app.AppState
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.PlatformClientContextProvider
import com.netflix.mediaclient.service.ServiceStatusListener
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.foregroundFlow
import com.netflix.mediaclient.ui.NotificationPermissionStateManager
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.logging.CrashReporter
import com.netflix.mediaclient.service.logging.error.UncaughtExceptionSaver
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserSnapshot
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.cloudsave.BlobStoreClientImpl
import com.netflix.nfgsdk.internal.cloudsave.telemetry.CloudSaveTelemetry
import com.netflix.games.config.GameConfig
import com.netflix.games.flags.FeatureFlags
import com.netflix.games.flags.RemoteFlag
import com.netflix.games.performance.telemetry.TelemetryApi
import com.netflix.games.performance.telemetry.TelemetryApiFactory
import com.netflix.mediaclient.service.ServiceMetrics
import com.netflix.games.player.profiles.EventHandlerRegistry
import com.netflix.games.player.profiles.GamerIdentityProviderImpl
import com.netflix.nfgsdk.internal.metrics.MetricsContextProvider
import com.netflix.nfgsdk.internal.playeridentity.PlayerIdentityLogger
import com.netflix.games.player.profiles.ProfilesApi
import com.netflix.games.player.profiles.ProfilesClientImpl
import com.netflix.games.player.profiles.ProfilesRemote
import com.netflix.games.progression.achievements.AchievementsApi
import com.netflix.games.progression.achievements.AchievementsApiFactory
import com.netflix.games.progression.leaderboards.LeaderboardsApi
import com.netflix.games.progression.leaderboards.LeaderboardsFactory
import com.netflix.games.api.ApiMetrics
import com.netflix.games.social.CompositeMetricsCollector
import com.netflix.games.social.SocialApi
import com.netflix.games.social.SocialApiImpl
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.nfgsdk.internal.gamesession.GameSessionAgent
import com.netflix.nfgsdk.internal.leaderboard.LeaderboardFetcher
import com.netflix.nfgsdk.internal.leaderboard.logging.LeaderboardLogger

/**
 * Wires the public API: [initialize] starts the platform once, and each API is built from the
 * platform's agents on its first use and kept.
 */
internal class DependencyGraph(context: Context) {
    /**
     * Only the application context is kept, so the graph never holds an Activity.
     */
    private val context: Context = context.applicationContext
    private val appContext: GameAppContext by lazy { GameAppContext.getInstance(this.context) }
    /**
     * GamesLogger is the logger most API clients take, while clLogger goes to crash reporting,
     * notifications, access, player identity and telemetry.
     */
    private val logger: Logger = GamesLogger()
    private val clLogger = DefaultClLogger()

    /**
     * Null until initialize has stored the started platform; volatile so every thread sees the
     * stored reference.
     */
    @Volatile
    private var platform: NetflixPlatformImpl? = null

    /**
     * Starts the platform (NetflixPlatformProvider -> NetflixPlatformFactory -> its agents) the
     * first time; later calls do nothing.
     */
    @Synchronized
    fun initialize() {
        // A second call returns here, whether it comes from another thread once the lock frees or
        // from a nested call through a lazy API during this one.
        if (platform != null) return
        PlatformClientContextProvider.setPlatformClientContext(appContext)
        NetflixPlatformProvider.getOrCreateNetflixPlatform(appContext)
        // getOrCreateNetflixPlatform leaves the platform in netflixPlatformProperty; the !! throws
        // if that is still null.
        val started = NetflixPlatformProvider.netflixPlatformProperty!!
        // This must be set before crash reporting is installed. Building crashReportingApi calls
        // agent(), which calls initialize again on this thread, and only a non-null platform ends
        // that nested call at once.
        platform = started
        // Reading crashReportingApi builds it here, before the platform's init runs.
        CrashReporterFactory.install(crashReportingApi)
        // Messaging easy mode: once the platform has started, the SDK asks for its own push token
        // and registers it for the signed-in player while notifications are allowed.
        started.addListener(object : ServiceStatusListener {
            // Status changes are ignored; only the user agent's arrival matters here.
            override fun onStatusChanged(status: Status) = Unit

            override fun onUserAgentAvailable(userAgent: UserAgent) {
                // If the repository has no messaging onboarding agent, the safe call skips it and
                // messaging simply does not start. Otherwise it gets a new token reporter over the
                // shared notifications service, plus the foreground and permission flows.
                started.getAgentRepository().getAgent(MessagingOnboardingAgent::class.java)?.startListening(
                    userAgent, TokenReporter(notificationsService), NotificationManagerImpl(context, logger),
                    started.getAgentRepository().getAppLifecycle().foregroundFlow(),
                    NotificationPermissionStateManager.notificationPermissionFlow(),
                )
            }
        })
        // The listener is registered before the platform starts, so it is in place for the user
        // agent's arrival.
        started.init()
        // The crash reporter's start, as the SDK initializer does it: the platform's name, the app's state, the SDK config agent.
        val appState = AppState(started.getAgentRepository().getAppLifecycle())
        // If the repository has no SdkConfigAgent, agent() throws IllegalArgumentException and
        // initialize stops here.
        CrashReporterHolder.crashReporter().initialize(context, started.getPlatformName(), appState, agent(SdkConfigAgent::class.java))
        // Crash capture: the crash that the last run saved goes to the client log, and from now on an
        // uncaught exception is saved (with the app's foreground state) before the handler it replaced runs.
        CrashReporter.reportLastCrash(context)
        CrashReporter.installUncaughtHandler(false, UncaughtExceptionSaver(context, appState))
        // Runs last, once the platform, crash reporting and crash capture are all set up.
        HeadlessCommandsInitializer(context, started).runInitializers()
    }

    /**
     * Every API reaches the platform through here, so the first API used starts the platform even
     * if initialize was never called.
     */
    private fun platform(): NetflixPlatformImpl {
        initialize()
        // Non-null here: initialize either set it or found it already set, and if creating the
        // platform threw, that exception has already left initialize.
        return platform!!
    }

    /**
     * Looks the agent up on every call without caching; a missing agent throws
     * IllegalArgumentException such as "No UserAgent".
     */
    private fun <T : Agent> agent(agentClass: Class<T>): T =
        requireNotNull(platform().getAgentRepository().getAgent(agentClass)) { "No ${agentClass.simpleName}" }

    /**
     * A getter rather than a stored value, so each read asks the repository again.
     */
    private val userAgent: UserAgent get() = agent(UserAgent::class.java)

    private val connectivityService: ConnectivityService by lazy { NetworkStateProvider(context) }

    /**
     * The first use starts the platform through platform().
     */
    private val statsApi: StatsApi by lazy { StatsManager(StatsEventReporter(), context, platform()) }

    private val gameConfigurationApi: GameConfigurationApi by lazy {
        // The configuration service gets its own NetworkStateProvider, not the connectivityService
        // instance.
        GameConfigurationClient(
            ConfigurationService(agent(SdkConfigAgent::class.java), NetworkStateProvider(context), logger),
            logger,
        )
    }

    private val crashReportingApi: CrashReportingApi by lazy {
        // initialize forces this on its first run, before the platform's init.
        CrashReportingFactory.createCrashReporting(clLogger, agent(SdkConfigAgent::class.java), appContext)
    }

    /**
     * The user agent is read once, when the API is built.
     */
    private val sharingApi: SharingApi by lazy { SharingApiFactory.create(userAgent, logger) }

    /**
     * Shared by the notifications API and by the messaging listener in initialize, each wrapping
     * it in its own TokenReporter.
     */
    private val notificationsService by lazy { NotificationsServiceImpl(context, clLogger, logger, isTest = false) }

    private val notificationsApi: NotificationsApi by lazy {
        // MessagingFlags is read once at build time, so the easy-mode setting stays fixed for the
        // API's lifetime.
        NotificationsClientImpl(
            NotificationsStoreImpl(context, logger), TokenReporter(notificationsService), notificationsService,
            NotificationManagerImpl(context, logger), MessagingFlags.isEasyModeEnabled(), LoginListenerRegistry(platform()), logger,
        )
    }

    private val deepLinksApi: DeepLinksApi by lazy {
        DeepLinksClientImpl(DeepLinksServiceImpl(metrics = logger, userAgent = userAgent), logger)
    }

    private val accessApi: AccessApi by lazy {
        val service = AccessServiceImpl(
            platform(), appContext, userAgent, UserSnapshot(agent(SdkConfigAgent::class.java)), clLogger, clLogger,
        )
        // The service talks to the platform and the user agent, the client sits over it, and
        // AccessClientApi wraps the client together with the game logger.
        AccessClientApi(AccessClientImpl(service, userAgent, clLogger), logger)
    }

    private val blobStoreApi: BlobStoreApi by lazy {
        // The GraphQL repository is taken from the user agent when the API is built.
        BlobStoreClientImpl(CloudSaveTelemetry(), appContext, platform(), userAgent.graphQLRepository)
    }

    private val profilesApi: ProfilesApi by lazy {
        // The legacy gamer identity of the profile that is current when the game asks.
        val identity = {
            val gamerProfile = userAgent.currentProfile
            GamerIdentityProviderImpl(
                gamerProfile?.gamerProfileId, gamerProfile?.gamerAccessToken, PlayerIdentityLogger(clLogger),
                MetricsContextProvider(userAgent), agent(SdkConfigAgent::class.java),
            )
        }
        // The identity is passed as a lambda, not a value, so no profile is read while the API is
        // being built.
        ProfilesClientImpl(ProfilesRemote(userAgent, identity), EventHandlerRegistry(userAgent), logger)
    }

    private val leaderboardsApi: LeaderboardsApi by lazy {
        LeaderboardsFactory.createLeaderboardsApi(LeaderboardFetcher(LeaderboardLogger(null), platform()), logger)
    }

    private val achievementsApi: AchievementsApi by lazy {
        // Building fails with IllegalArgumentException if the platform has no GameSessionAgent.
        AchievementsApiFactory.create(platform(), agent(GameSessionAgent::class.java), logger)
    }

    private val socialApi: SocialApi by lazy {
        // Two separate ApiMetrics are created, one inside the collector and one for SocialApiImpl,
        // so their counts are not shared. GameConfig() uses its defaults, so test mode is off.
        SocialApiImpl(
            CompositeMetricsCollector(
                context, userAgent, agent(GameFeaturesAgent::class.java).socialUi, GameConfig(), ApiMetrics(),
            ),
            ApiMetrics(),
        )
    }

    private val telemetryApi: TelemetryApi by lazy {
        val configAgent = agent(SdkConfigAgent::class.java)
        TelemetryApiFactory.create(
            logger, clLogger, appContext, platform(), ServiceMetrics(), configAgent,
            // The SDK has no switch of its own for player attribution: the server's flag and the
            // app's analytics setting decide.
            FeatureFlags { true },
            object : RemoteFlag {
                // Each call reads the SDK config afresh; it gives true only when the config, its
                // ngp config and the field are all present and the field is true, and any null
                // gives false.
                override suspend fun isEnabled() =
                    configAgent.getSdkConfig()?.ngpSdkConfig?.isPlayerAttributionEnabled == true
            },
        )
    }

    /**
     * Each getter builds its API on the first call, which also starts the platform if needed;
     * later calls return the same instance.
     */
    fun telemetryApi(): TelemetryApi = telemetryApi

    fun profilesApi(): ProfilesApi = profilesApi

    fun leaderboardsApi(): LeaderboardsApi = leaderboardsApi

    fun achievementApi(): AchievementsApi = achievementsApi

    fun socialApi(): SocialApi = socialApi

    fun connectivityService(): ConnectivityService = connectivityService

    fun statsApi(): StatsApi = statsApi

    fun gameConfigurationApi(): GameConfigurationApi = gameConfigurationApi

    fun crashReportingApi(): CrashReportingApi = crashReportingApi

    fun sharingApi(): SharingApi = sharingApi

    fun notificationsApi(): NotificationsApi = notificationsApi

    fun deepLinksApi(): DeepLinksApi = deepLinksApi

    fun accessApi(): AccessApi = accessApi

    fun blobStoreApi(): BlobStoreApi = blobStoreApi
}
