/*
 * Counts the NetflixActivities that are started and not yet stopped. It also remembers which
 * screen was stopped last when that stop left no Netflix screen visible and the screen was not
 * finishing. NetflixActivity calls this from onStart and onStop. Both creation and an explicit
 * finish reset the remembered name to Unknown.
 */
package com.netflix.mediaclient.ui

import android.app.Activity
import com.netflix.mediaclient.Log
import java.util.concurrent.atomic.AtomicInteger

/**Tracks which netflix activities are visible.*/
object NetflixActivityStateManager {
    const val TAG = "netflixActivityState"
    /**
     * Raised in onNetflixActivityStart and lowered in onNetflixActivityStop.
     */
    private val visibleCount = AtomicInteger()

    /**Returns the last stopped NetflixActivity.*/
    var lastStoppedNetflixActivity: NetflixActivityName = NetflixActivityName.Unknown
        private set

    fun onAnyActivityStart(activity: Activity) {
        Log.info(TAG, "onActivityStart $activity")
    }

    fun getNetflixActivityVisibilityCount() = visibleCount.get()

    fun onNetflixActivityCreate(netflixActivity: NetflixActivity) {
        Log.info(TAG, "onNetflixActivityCreate $netflixActivity")
        // "remove" last stopped activity
        lastStoppedNetflixActivity = NetflixActivityName.Unknown
    }

    fun onNetflixActivityExplicitFinish(netflixActivityName: NetflixActivityName) {
        Log.info(TAG, "onNetflixActivityExplicitFinish clearing $netflixActivityName")
        lastStoppedNetflixActivity = NetflixActivityName.Unknown
    }

    fun onNetflixActivityStart(netflixActivity: NetflixActivity) {
        visibleCount.getAndIncrement()
        val visibleCount = visibleCount.get()
        Log.info(
            TAG, "onNetflixActivityStart $netflixActivity visibleCount=$visibleCount"
        )
    }

    fun onNetflixActivityStop(netflixActivity: NetflixActivity) {
        // Example: with a count of 1, wasNetflixUIVisible is true and the decrement gives 0, so a
        // screen that is not finishing is remembered. With a count of 2, the result is 1 and
        // nothing is recorded.
        val wasNetflixUIVisible = visibleCount.get() > 0
        Log.info(
            TAG, "onNetflixActivityStop wasNetflixUIVisible=$wasNetflixUIVisible " +
                    "$netflixActivity isFinishing=${netflixActivity.isFinishing}"
        )
        visibleCount.andDecrement

        val noNetflixActivityVisible = visibleCount.get() <= 0
        if (wasNetflixUIVisible && noNetflixActivityVisible && !netflixActivity.isFinishing) {
            Log.info(TAG, "onNetflixActivityStop remembering last activity $netflixActivity")
            lastStoppedNetflixActivity = netflixActivity.netflixActivityName
        }
        val visibleCount = visibleCount.get()
        Log.info(TAG, "onNetflixActivityStop $netflixActivity visibleCount=$visibleCount")
    }

    enum class NetflixActivityName {
        SdkAuthActivity,
        SdkErrorActivity,
        SdkModerationActivity,
        MenuActivity,
        IdentityActivity,
        ProfilesGateActivity,
        ExternalLinkActivity,
        AchievementsActivity,
        FriendsListActivity,
        FindFriendsActivity,
        InGameSocialActivity,
        OnlineVisibilityActivity,
        BlockedPlayersActivity,
        GamesDetailPageActivity,
        SocialWebViewActivity,
        WelcomeGuestActivity,
        AccountTransferActivity,
        SignUpInfoActivity,
        SignUpCopyUrlActivity,
        Unknown,
    }
}
