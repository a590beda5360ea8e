/*
 * Supplies shared behaviour for SDK screens. In onCreate it obtains a VisibilityCounterViewModel,
 * registers a NetworkListener for internet-capable Wi-Fi or cellular networks and attaches a
 * UserStatusListener to the UserAgent; onDestroy undoes both registrations. Network changes reach
 * subclasses through handleNetworkChanged, which debounces them on the main handler before
 * onNetworkChange runs. Subclasses can send the user to a store page, check player access and
 * finish once access is granted, or end the app through killApp, which finishes first and kills
 * the process shortly after.
 */
package com.netflix.mediaclient.ui

import android.content.ActivityNotFoundException
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.netflix.games.NetflixGames
import com.netflix.games.instance
import com.netflix.games.internal.Clock
import com.netflix.games.player.access.AccessApiImpl
import com.netflix.games.player.access.PlayerAccessStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.ActivityUtils
import com.netflix.mediaclient.util.ThreadUtils as Handlers
import com.netflix.mediaclient.util.ProcessUtils
import com.netflix.mediaclient.util.StoreUtils
import com.netflix.mediaclient.util.SystemBarColors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Base Activity class for the SDK Activities.
 */

abstract class SdkBaseActivity: NetflixActivity() {

    companion object {
        const val TAG = "SdkBaseActivity"

        /**
         * Runs only from the delayed post in killApp, after finish() has already been requested.
         */
        private fun killAppNow(activity: SdkBaseActivity) {
            Log.e(TAG, "killing App now.")
            ProcessUtils.killProcess(activity.application)
        }

        private fun checkNetwork(activity: SdkBaseActivity) {
            // The delayed runnable can fire after the activity has finished, so onNetworkChange is
            // skipped in that case.
            if (!ActivityUtils.isFinishingOrDestroyed(activity)) {
                activity
                    .onNetworkChange()
            }
        }

        /**
         * Returns null when no platform provider or service registry is available, which is why
         * the listener calls on userAgent use safe calls.
         */
        private fun findUserAgent(): UserAgent? {
            val platformProvider = NetflixPlatformProvider.getNetflixPlatformProperty()
            return platformProvider?.getServiceRegistry()?.getService(
                UserAgent::class.java
            )
        }
    }

    private lateinit var networkCallback: ConnectivityManager.NetworkCallback
    private lateinit var visibilityCounterViewModel: VisibilityCounterViewModel
    private val userStatusListener = UserStatusListener(this)
    /**
     * Resolved on first use in onCreate and reused in onDestroy, so the same UserAgent receives
     * both the add and the remove call.
     */
    private val userAgent by lazy { findUserAgent() }

    /**
     * One instance is kept so that removeCallbacks in handleNetworkChanged can match and cancel
     * the earlier post.
     */
    internal val networkCheckRunnable = Runnable { checkNetwork(this) }

    // Debounces network changes before the network state is checked
    internal fun handleNetworkChanged() {
        // Each call cancels any pending check and schedules a new one 1000 ms later, so calls at
        // 0, 300 and 700 ms produce a single check at about 1700 ms.
        val handler = Handlers.main
        handler.removeCallbacks(networkCheckRunnable)
        handler.postDelayed(networkCheckRunnable, 1000)
    }

    protected fun doCheckAuth() {
        val accessApi = NetflixGames.instance.accessApi as AccessApiImpl
        // The access check runs on the IO dispatcher in the view model's scope, so it is cancelled
        // when that view model is cleared; finish() is switched back to Main and happens only for
        // PLAYER_ACCESS_OK.
        visibilityCounterViewModel.viewModelScope.launch(Dispatchers.IO) {
            val result = accessApi.accessChecker().checkAccess()
            if (result.status == PlayerAccessStatus.PLAYER_ACCESS_OK) {
                withContext(Dispatchers.Main) { finish() }
            }
        }
    }

    /**
     * Open play store for the given context.
     * @param packageName Package name to open play store for, both for Cloud Games and Netflix app
     * @param reason Short description string for the reason of the operation.
     */
    fun goPlayStore(packageName: String, reason: String) {
        val intent = StoreUtils.getPlayStoreIntent(this, packageName)
        if (intent != null) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                this.startActivity(intent)
            } catch (error: ActivityNotFoundException) {
                Log.e(TAG, "Failed to start store Activity! \$error ")
            }
        } else {
            // When no store intent can be built, the app is ended through killApp with the
            // caller's reason instead.
            Log.e(TAG, "PlayStore not available, don't allow expired app.")
            killApp(reason)
        }
    }

    /**
     * Open play store for the given context.
     * @param reason Short description string for the reason of the operation.
     */
    protected fun goPlayStoreAndCheckAuth(reason: String) {
        // Passes this activity's own package name.
        goPlayStore(packageName, reason)
    }

    fun killApp(reason: String) {
        Log.e(TAG, "killApp: $reason")
        finish()
        val activity = this
        // The 200 ms delay gives finish() time to proceed before the process is killed.
        Handlers.main.postDelayed({ killAppNow(activity) }, 200)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider keeps the same instance across configuration changes, so the
        // visibility counter is incremented once per activity scope rather than once per
        // recreation.
        visibilityCounterViewModel = ViewModelProvider(this)[VisibilityCounterViewModel::class.java]

        val connectivityManager =
            this.getSystemService(ConnectivityManager::class.java)!!
        // Initial state for the listener: any active network counts as connected, without checking
        // its capabilities.
        val isConnected = connectivityManager.activeNetwork != null

        networkCallback =
            NetworkListener(Clock.now(), isConnected, this)

        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()

        // The callback stays registered until onDestroy unregisters it.
        connectivityManager.registerNetworkCallback(request, networkCallback)

        // edge to edge
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(
                Color.TRANSPARENT
            ),
            navigationBarStyle = SystemBarStyle.dark(
                SystemBarColors.navigationBarScrim()
            )
        )

        userAgent?.addListener(userStatusListener)
    }

    override fun onDestroy() {
        val connectivityManager = this.getSystemService(ConnectivityManager::class.java)!!
        // Unregisters the same callback instance that was registered in onCreate.
        connectivityManager.unregisterNetworkCallback(networkCallback)
        userAgent?.removeListener(userStatusListener)

        super.onDestroy()
    }

    /**
     * Called after the debounce, and only while the activity is not finishing or destroyed; it
     * does nothing unless a subclass overrides it.
     */
    open fun onNetworkChange() {
    }

    /**
     * Open more Netflix games, or the official Netflix app on play store when that is not possible
     */
    protected fun openFindMoreNetflixGames(reason: String) {
        if (StoreUtils.isNetflixInstalled(this)) {
            startActivity(StoreUtils.findMoreGamesIntent())
        } else {
            goPlayStore("com.netflix.mediaclient", reason)
        }
    }
}
