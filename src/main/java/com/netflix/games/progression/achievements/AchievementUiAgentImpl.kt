/*
 * Serves achievement reads and observations by building a short-lived source or flow object on
 * each call, all over one shared database, stats refresher and store. doInit must run first: it
 * stores the user agent and either refreshes at once or waits for a login. Each refresh updates
 * the database, tries to send pending events and records the result in the shared snapshot. The
 * first time achievements are found, it turns on UI notifications, the user status listener and a
 * network callback, and those callbacks trigger later refreshes. All coroutines run on the IO
 * dispatcher and share the mutable fields below.
 */
package com.netflix.games.progression.achievements

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import com.netflix.games.NetflixGames
import com.netflix.games.config.GamesConfig
import com.netflix.games.internal.Clock
import com.netflix.games.progression.achievements.db.AchievementDatabase
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.source.AchievementFlows
import com.netflix.games.progression.achievements.source.AchievementSource
import com.netflix.games.progression.achievements.source.EventSender
import com.netflix.games.progression.achievements.stats.StatsRefresher
import com.netflix.games.progression.achievements.stats.StatsRefresherImpl
import com.netflix.games.progression.achievements.store.AchievementStore
import com.netflix.games.progression.achievements.uiInfra.api.AchievementQuery
import com.netflix.games.progression.achievements.uiInfra.api.AchievementUiAgent
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementSnapshot
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.ActivityHost
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.SimpleUserStatusListener
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.nfgsdk.internal.sdknotification.SdkNotifications

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

/**
 * Achievement UI agent: fetches and observes achievements, and once achievements are present
 * enables notifications, user state listening and network triggered refreshes.
 */
class AchievementUiAgentImpl(
    private val context: Context,
    private val config: GamesConfig,
    private val store: AchievementStore = AchievementStore(),
    override val coroutineContext: CoroutineContext = Dispatchers.IO + CoroutineName("AchievementUiAgentImpl"),
) : AchievementUiAgent, CoroutineScope {
    companion object {
        private const val TAG = "nf_achievementUiAgent"
    }

    /**
     * Stays null until doInit, so any fetch or observe call made before then passes a null agent
     * or a null profile guid.
     */
    private var userAgent: UserAgent? = null

    val database = AchievementDatabase(context)
    private var achievementsEnabled: Boolean = false
    /**
     * Every source, flow and event sender created here shares this refresher; doInit gives it its
     * repository.
     */
    val statsRefresher: StatsRefresher = StatsRefresherImpl(store)

    /**
     * Only reads the snapshot and starts no refresh, so it reflects the last completed
     * refreshAndCheckToEnable.
     */
    fun areAchievementsPresent() = snapshot.hasAchievements()
    private var activityListener: ActivityHost.ActivityListener? = null
    private var userStatusListener: UserStatusListener? = null

    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * Nothing is cached here; each call wraps the same shared database, refresher and store in a
     * new AchievementSource.
     */
    override suspend fun fetchAchievements() = AchievementSource(userAgent, database, statsRefresher, store, config).fetch()

    override suspend fun updateEntries(displayNameKeys: List<String>) {
        AchievementSource(userAgent, database, statsRefresher, store, config).removeEntries(displayNameKeys, StatKeys.metricName)
    }


    /**
     * The profile guid is read when this is called, so the flow is built for the profile that is
     * current at that moment.
     */
    override fun observeAchievements(query: AchievementQuery) =
        AchievementFlows(database, statsRefresher, userAgent?.currentProfileGuid, config).observeFiltered(query)

    override fun observeCount() = AchievementFlows(database, statsRefresher, userAgent?.currentProfileGuid, config).observeCount()

    override fun observeAchievements() =
        AchievementSource(userAgent, database, statsRefresher, store, config).observeAll()

    /**
     * Reset when the network callback is registered and again each time a network event starts a
     * refresh; onAvailable measures its throttle window from here.
     */
    private var lastSyncTime = Clock.now()
    /**
     * Compared against the difference of two Clock.now() readings to limit how often network
     * events trigger refreshes.
     */
    private val networkThrottleMs = 20_000
    /**
     * Shared by doInit, the listeners and the network callback to decide whether achievements
     * exist and whether a refresh is due or stale.
     */
    private val snapshot = AchievementSnapshot()

    /**
     * Initializes pipeline components that depends on user logged in state.
     */
    fun doInit(userAgent: UserAgent) {
        this.userAgent = userAgent
        // The repository is set before any refresh is launched, so the refresher has it by the
        // time the first refresh runs.
        statsRefresher.setRepository(userAgent.graphQLRepository)
        // When a refresh starts here, the user listener is registered only if that refresh finds
        // relevant achievements, because refreshAndCheckToEnable returns before registering when
        // there are none.
        if (userAgent.isUserLoggedIn && userAgent.currentProfileGuid != null) {
            // Perform refresh on separate worker coroutine.
            launch { refreshAndCheckToEnable(userAgent) }
        } else {
            registerForUserStateChanges(userAgent)
        }
        // The refresh runs in a separate coroutine, so this value can still be the state from
        // before it.
        Log.i(TAG, "doInit done, areAchievementsPresent: ${areAchievementsPresent()}")
    }

    private fun registerForUserStateChanges(userAgent: UserAgent) {
        // Both doInit and refreshAndCheckToEnable call this method; the null check keeps it to one
        // listener on the user agent.
        if(userStatusListener == null) {
            Log.i(TAG, "registerForUserStateChanges loggedIn?:" +userAgent.isUserLoggedIn )
            val userListener = object: SimpleUserStatusListener() {
                override fun onLogin() {
                    Log.i(TAG, "onLogin - initAfterProfileSelection userStatusListener" )
                    // Cleanup runs before the refresh, so stats left by profiles that no longer
                    // belong to the account are gone before refreshing and sending events.
                    launch {
                        cleanupAchievementsFromOldAccount(userAgent)
                        refreshAndCheckToEnable(userAgent)
                    }
                }
                override fun onLogout(reason: UserAgent.LogoutReason) {
                    Log.i(TAG, "onLogout userStatusListener " )
                }
                override fun onProfileChange(isProfileRefresh: Boolean) {
                    if (isProfileRefresh) {
                        Log.i(TAG, "onProfileChange userStatusListener ")
                        // On a profile refresh, the refresh runs only when the snapshot reports
                        // one is due; otherwise it is skipped and logged.
                        if (snapshot.isRefreshDue()) {
                            launch {
                                refreshAndCheckToEnable(userAgent)
                            }
                        } else Log.i(TAG, "skipping refresh onProfileChange, ${areAchievementsPresent()}")
                    }
                }
            }
            userAgent.addListener(userListener)
            userStatusListener = userListener
        } else Log.i(TAG, "userAgent state listener already registered, ignore.")
    }

    private suspend fun cleanupAchievementsFromOldAccount(userAgent : UserAgent) {
        Log.i(TAG, "cleanupAchievementsFromOldAccount")
        // If the agent has no profile list, nothing is deleted.
        val allProfiles = userAgent.allProfiles ?: return
        val profileGuids = allProfiles.map { it.profileGuid }.toSet()
        val storedProfileGuids = database.getStoredProfileGuids()

        val removeAchievements = mutableListOf<AchievementEntry>()
        // Each stored guid that is not a current profile has its stats removed. For example,
        // stored {A, B} and current {B, C} remove only A's entries.
        storedProfileGuids.forEach{
            if(!profileGuids.contains(it)) {
                val stats =  database.deleteStatsForProfile(it)
                Log.i(TAG, "Deleting ${stats.size} stat entries for profile $it")
                removeAchievements.addAll(stats)
            }
        }

        if(removeAchievements.isEmpty()) {
            Log.i(TAG, "cleanupAchievementsFromOldAccount: nothing to delete")
            return
        }

        // The entries returned by the per-profile deletes are passed again to a bulk delete.
        database.deleteStats( removeAchievements)
        Log.i(TAG, "cleanupAchievementsFromOldAccount: deleted ${removeAchievements.size} stats" )
    }


    private suspend fun refreshAndCheckToEnable(userAgent: UserAgent) {
        // refreshAchievements is called twice. The first result, before events are sent, marks the
        // snapshot changed; the second, after sending, decides whether achievements are relevant.
        if (database.refreshAchievements())
            snapshot.markChanged()
        Log.i(TAG, "refreshAndCheckToEnable: trySendEventsInBackground  profile: ${userAgent.currentProfileGuid} ")
        EventSender.trySendEventsInBackground(userAgent.currentProfileGuid, database, statsRefresher, store, StatKeys.metricName, config)
        val hasRelevantAchievements = database.refreshAchievements()
        snapshot.update(hasRelevantAchievements)

        // Returns when nothing is relevant or setup has already run, so repeat refreshes only
        // update the snapshot.
        if (!hasRelevantAchievements || achievementsEnabled) return
        achievementsEnabled = true // protect against enabling notification services and listeners more than once.
        // 2. start notification service
        if (!SdkNotifications.isSupported()) {
            // Notifications start here only when SdkNotifications reports no support. If an
            // activity is current they start at once; otherwise an activity listener waits for
            // one.
            val activityService: ActivityHost? =
                NetflixPlatformProvider.getNetflixPlatformProperty()?.uiService?.activityHost
            if (activityService != null) {
                Log.i(TAG,"setupUiNotificationService: activity: ${activityService.currentActivity}")
                if (activityService.currentActivity != null) {
                    this.userAgent?.clientContext?.sdkUiApi?.startAchievementNotifications()
                } else {
                    Log.i(TAG, "setupNotificationWithActivityListener")
                    // Starts notifications on the first callback where sdkUiApi is available, then
                    // removes itself in a coroutine through the activityListener field.
                    val listener = ActivityHost.ActivityListener { activity ->
                        val api = this.userAgent?.clientContext?.sdkUiApi
                        if (api != null) {
                            Log.i(TAG, "setupNotificationByActivityListener: startAchievementNotifications")
                            api.startAchievementNotifications()
                            launch {
                                Log.i(TAG, "removing activity listener")
                                NetflixPlatformProvider.getNetflixPlatformProperty()?.uiService?.activityHost?.removeListener(activityListener)
                            }
                        }
                    }
                    // Stored before it is added so the listener can later find and remove itself.
                    activityListener = listener
                    activityService.addListener(listener)
                }
            }
        }
         // 3. Register for user status listener, in case of re-login or profile refresh
        registerForUserStateChanges(userAgent)
        NetflixGames.getInstance().achievementApi
        // 4. Setup/refresh network connectivity listener.
        if (networkCallback == null) {
            Log.i(TAG, "setupNetworkListener loggedIn: ${userAgent.isUserLoggedIn}, areAchievementsPresent: ${areAchievementsPresent()}")
            // The throttle window starts at registration, so an onAvailable call that comes right
            // after it refreshes only if the snapshot is stale.
            lastSyncTime = Clock.now()

            val callback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    Log.i(TAG, "network onAvailable")
                    val currentTime = Clock.now()
                    val diff = currentTime - lastSyncTime
                    // With lastSyncTime at 1000, a callback at 15000 gives a diff of 14000, which
                    // does not exceed 20000, so it refreshes only if the snapshot is stale. A
                    // callback at 25000 refreshes and moves lastSyncTime to 25000.
                    if (userAgent.currentProfileGuid != null && (snapshot.isStale() || diff > networkThrottleMs)) {
                        launch {
                            Log.i(TAG, "onAvailable: $diff, sendEventsInBackground")
                            refreshAndCheckToEnable(userAgent)
                        }
                        // Updated right after the launch, not when the refresh finishes, so
                        // further callbacks in the window are throttled even while that refresh is
                        // still running.
                        lastSyncTime = currentTime
                    }
                }
            }
            networkCallback = callback
            // Matches networks with internet capability on either Wi-Fi or cellular transport.
            val networkRequest: NetworkRequest = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build()
            (context.getSystemService(ConnectivityManager::class.java) as ConnectivityManager)
                .registerNetworkCallback(networkRequest, callback)
        }
        Log.i(TAG, "toEnable done, areAchievementsPresent: ${areAchievementsPresent()}")
    }
}
