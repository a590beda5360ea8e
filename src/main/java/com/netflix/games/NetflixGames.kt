package com.netflix.games

import android.content.Context

import com.netflix.games.gameconfiguration.GameConfigurationApi
import com.netflix.games.internal.DependencyGraph
import com.netflix.games.connectivity.ConnectivityService
import com.netflix.games.messaging.deeplinks.DeepLinksApi
import com.netflix.games.messaging.notifications.NotificationsApi
import com.netflix.games.performance.crashreporting.CrashReportingApi
import com.netflix.games.performance.telemetry.TelemetryApi
import com.netflix.games.player.access.AccessApi
import com.netflix.games.player.profiles.ProfilesApi
import com.netflix.games.progression.achievements.AchievementsApi
import com.netflix.games.progression.leaderboards.LeaderboardsApi
import com.netflix.games.progression.stats.StatsApi
import com.netflix.games.sharing.SharingApi
import com.netflix.games.social.SocialApi
import com.netflix.games.storage.blobs.BlobStoreApi

/**
 * The main entry point for the games SDK.
 * This class provides access to various APIs for storage, player profile, gameconfiguration and games services.
 *
 * @param context The application context.
 */
public class NetflixGames private constructor(
    context: Context
) {
    /**
     * Built once per instance from the context. Every API getter below asks this graph again on
     * each access.
     */
    private val dependencyGraph: DependencyGraph = DependencyGraph(context)

    /**
     * getInstance calls this on every call, not only the first, so repeated calls must be
     * harmless.
     */
    public fun init() {
        dependencyGraph.initialize()
    }

    /**
     * Provides access to the Storage API for managing game-related storage.
     */
    public val blobStoreApi: BlobStoreApi
        get() = dependencyGraph.blobStoreApi()

    /*
     * Provides access to the Player Profile API for managing player-related profiles.
     */
    public val profilesApi: ProfilesApi
        get() = dependencyGraph.profilesApi()

    /*
     * Provides access to the Game Configuration API for managing game configuration.
     */
    public val gameConfigurationApi: GameConfigurationApi
        get() = dependencyGraph.gameConfigurationApi()

    public val leaderboardsApi: LeaderboardsApi
        get() = dependencyGraph.leaderboardsApi()

    public val achievementApi: AchievementsApi
        get() = dependencyGraph.achievementApi()

    /*
     * Provides access to the Telemetry API for telemetry event.
     */
    public val telemetryApi: TelemetryApi
        get() = dependencyGraph.telemetryApi()

    /*
     * Provides access to the Crash Reporting API for managing crash reporting.
     */
    public val crashReportingApi: CrashReportingApi
        get() = dependencyGraph.crashReportingApi()

    /**
     * Provides access to the Stats API for managing game stats.
     */
    public val statsApi: StatsApi
        get() = dependencyGraph.statsApi()

    /**
     * Provides access to the Sharing API.
     */
    public val sharingApi: SharingApi
        get() = dependencyGraph.sharingApi()

    /**
     * Provides access to the Notifications API.
     */
    public val notificationsApi: NotificationsApi
        get() = dependencyGraph.notificationsApi()

    /*
     * Provides access to the DeepLinks API for managing game-related DeepLinks.
     */
    public val deepLinksApi: DeepLinksApi
        get() = dependencyGraph.deepLinksApi()

    /**
     * Fully qualified, but the same type as the imported AccessApi.
     */
    public val accessApi: com.netflix.games.player.access.AccessApi
        get() = dependencyGraph.accessApi()

    /**
     * Provides access to the Social API.
     */
    public val socialApi: SocialApi
        get() = dependencyGraph.socialApi()

    public val connectivityService: ConnectivityService
        get() = dependencyGraph.connectivityService()

    public companion object {
        // Volatile lets the unlocked first read in getInstanceInternal see a fully built instance.
        @Volatile
        private var instance: NetflixGames? = null
        public const val SDK_VERSION: String = "1.10.0+61.f0dab21d"

        // Both creation and init run under the companion's lock, so concurrent callers are
        // serialized.
        @Synchronized
        @JvmStatic
        public fun getInstance(): NetflixGames = getInstanceInternal().apply {
            init()
        }

        // The inner synchronized block takes the same companion monitor already held through
        // @Synchronized, so it re-enters the lock. This method never calls init.
        @Synchronized
        @JvmStatic
        internal fun getInstanceInternal(): NetflixGames = instance ?: synchronized(this) {
            // ApplicationHolder.initialize must run first. Otherwise reading the lateinit
            // application throws.
            instance ?: NetflixGames(ApplicationHolder.application).also {
                instance = it
            }
        }
    }
}
