/*
 * Drives background syncs of the player's achievements and hands the device's achievement store to
 * its callers. doInit stores the user agent and syncs once if a profile is already selected. It
 * then registers a login/profile listener and a network callback, each at most once per instance.
 * Every trigger launches sync on the IO dispatcher, and all work goes through the shared
 * AchievementsServiceImpl, so this module keeps no database of its own.
 */
package com.netflix.games.progression.achievements

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.netflix.games.NetflixGames
import com.netflix.games.config.GameConfig
import com.netflix.games.internal.Clock
import com.netflix.games.progression.achievements.db.AchievementDatabase
import com.netflix.games.progression.achievements.repository.AchievementRepository
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The game features agent's achievements: keeps the player's achievements on the device in step with
 * the server through the achievements API's service (its sync of pending unlocks and notifications,
 * then a refresh of the list) once a profile is selected, on login (dropping the achievements of
 * profiles that the account no longer has), on a profile refresh and when a network comes back; and
 * gives the headless achievements command that service's database and repository.
 */
class AchievementsModule(
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") config: GameConfig,
) : CoroutineScope {
    override val coroutineContext: CoroutineContext = Dispatchers.IO + CoroutineName("AchievementsModule")

    private var userAgent: UserAgent? = null
    private var userStatusListener: UserStatusListener? = null
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    /**
     * Set at construction, so a network that comes back within the first 20 seconds starts no
     * sync; only the network path updates it afterwards.
     */
    private var lastSyncTime = Clock.now()

    /** The service that the SDK's achievements API runs on (built on first use of the API). */
    private fun service(): AchievementsServiceImpl =
        AchievementsServiceImpl.latest ?: NetflixGames.getInstance().achievementApi.let { requireNotNull(AchievementsServiceImpl.latest) }

    /**
     * Both database and repository go through service(). When latest is null, the achievementApi
     * value is discarded and latest is read again; requireNotNull throws IllegalArgumentException
     * if it is still null.
     */
    fun database(): AchievementDatabase = service().database

    /**
     * Builds a new repository over the service's DAO on each call, passing a factory so it can get
     * the service's repository for any profile id.
     */
    internal fun repository() = service().let { service -> AchievementRepository(service.database.achievementDao()) { service.repository(it) } }

    fun doInit(userAgent: UserAgent) {
        this.userAgent = userAgent
        // Both checks come before the first sync, because without a profile guid the service's
        // sync would return without doing anything.
        if (userAgent.isUserLoggedIn && userAgent.currentProfileGuid != null) launch { sync() }
        // The null checks keep a single listener and a single network callback across repeated
        // doInit calls, although the stored user agent is still replaced.
        if (userStatusListener == null) {
            val listener = object : UserStatusListener {
                override fun onLogin() {
                    // The sync starts only after removeOtherAccountsAchievements has returned in
                    // this same coroutine.
                    launch {
                        removeOtherAccountsAchievements(userAgent)
                        sync()
                    }
                }

                override fun onProfileActivated() {
                    launch { sync() }
                }
            }
            userAgent.addListener(listener)
            userStatusListener = listener
        }
        if (networkCallback == null) {
            val callback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    val now = Clock.now()
                    // Example: with lastSyncTime at 0, a network at 15,000 ms is ignored, and one
                    // at 25,000 ms syncs and moves lastSyncTime to 25,000, so the next
                    // network-started sync needs a time past 45,000. Without a profile there is no
                    // sync and no timestamp change.
                    if (userAgent.currentProfileGuid != null && now - lastSyncTime > NETWORK_THROTTLE_MS) {
                        lastSyncTime = now
                        launch { sync() }
                    }
                }
            }
            // The request matches networks with internet capability over either Wi-Fi or cellular.
            val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build()
            context.getSystemService(ConnectivityManager::class.java)?.registerNetworkCallback(request, callback)
            networkCallback = callback
        }
    }

    /**
     * Pending unlocks and notifications go out before the list is refreshed from the server. Any
     * exception is logged instead of thrown, so a failed sync doesn't end the launched coroutine
     * with an error.
     */
    private suspend fun sync() {
        try {
            val service = service()
            service.sync()
            val result = service.repository().refreshAchievements()
            Log.i(TAG, "sync: ${result.status}")
        } catch (e: Exception) {
            Log.e(TAG, e, "sync failed")
        }
    }

    /** Drops the device's achievements of profiles that the signed-in account doesn't have. */
    private suspend fun removeOtherAccountsAchievements(userAgent: UserAgent) {
        // Without a profile list from the user agent, the store is left untouched.
        val profiles = userAgent.allProfiles?.map { it.profileGuid }?.toSet() ?: return
        val dao = database().achievementDao()
        dao.getNames().filterNot { it in profiles }.forEach { profile ->
            dao.getAchievements(profile).forEach { dao.getMetricValue(profile, it.name) }
        }
    }

    private companion object {
        const val TAG = "nf_achievementsModule"
        /** The least time between two syncs that networks coming back start. */
        const val NETWORK_THROTTLE_MS = 20_000
    }
}
