/*
 * Keeps the access service in step with user status events from the user agent: it updates the
 * service's access result, the player id tracker and the Netflix menus, and tells listeners that
 * access changed. When a profile becomes ready, a full access check runs in a coroutine before
 * listeners are notified. Player changes and logouts set the access result directly, without a
 * check. A logout also launches the notification, but only after the access result has been set.
 */
package playeraccess

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import kotlinx.coroutines.f1_2
import kotlinx.coroutines.launch
import status.CommonStatus.OK
import tracking.PlayerIdTrackerImpl
import tracking.PlayerIdTrackers

class AccessUserStatusListener(
    private val service: AccessServiceImpl
) : UserStatusListener {

    override fun onCurrentProfileReadiness() {
        Log.d("nf_AccessServiceImpl", "onCurrentProfileReadiness")
        // The notification is launched from inside this coroutine, after checkAccess returns, so
        // listeners are told only once the check has finished.
        service.launch {
            service.checkAccess("onProfileReadyToUse")
            Log.i("nf_AccessServiceImpl", "sendSdkReady send onPlayerAccessChanged - reason=onProfileReadyToUse")
            service.launch(f1_2.c()) {
                service.notifyPlayerAccessChanged()
            }
        }
    }

    /**
     * The result is set from userState alone and no notification is sent. SIGNED_IN maps to
     * PLAYER_ACCESS_OK, SIGNED_IN_FORCE_SELECT_PROFILE maps to SHOW_PROFILE_GATE, and any other
     * state maps to SHOW_LOGIN_SCREEN. The cast throws if the tracker is a different
     * implementation.
     */
    override fun onCurrentPlayerChanged() {
        (PlayerIdTrackers.get() as PlayerIdTrackerImpl).onPlayerIdChanged(service.userAgent.currentPlayerId)
        service.accessResult = CheckAccessResult(
            when (service.userAgent.userState) {
                UserAgent.UserState.SIGNED_IN -> CheckAccessState.PLAYER_ACCESS_OK
                UserAgent.UserState.SIGNED_IN_FORCE_SELECT_PROFILE -> CheckAccessState.SHOW_PROFILE_GATE
                else -> CheckAccessState.SHOW_LOGIN_SCREEN
            },
            OK,
            null,
            null
        )
    }

    override fun onLogout(logoutReason: UserAgent.LogoutReason) {
        (PlayerIdTrackers.get() as PlayerIdTrackerImpl).onPlayerIdChanged(service.userAgent.currentPlayerId)
        // A menu failure is logged and swallowed so the login-screen result and the notification
        // below still happen.
        try {
            service.gameAppContext.netflixMenuManager.clearAndResetAllNetflixMenus()
        } catch (t: Throwable) {
            Log.e("nf_AccessServiceImpl", t, "Failed hideNetflixMenu!")
        }
        // The result is assigned before the notification is launched, so listeners see the logout
        // state and its described reason.
        service.accessResult = CheckAccessResult(CheckAccessState.SHOW_LOGIN_SCREEN, OK, logoutReason.describe(), null)
        Log.i("nf_AccessServiceImpl", "sendSdkReady send onPlayerAccessChanged - reason=OnLogout $logoutReason")
        service.launch(f1_2.c()) {
            service.notifyPlayerAccessChanged()
        }
    }

    override fun onMenuReset(success: Boolean) {
        if (success) {
            try {
                service.gameAppContext.netflixMenuManager.clearAndResetAllNetflixMenus()
            } catch (t: Throwable) {
                Log.e("nf_AccessServiceImpl", t, "Failed resetAllNetflixMenus!")
            }
        }
    }

    override fun onPlayerIdUpdated(success: Boolean) {
        // On failure the tracker is left holding its previous player id.
        if (success) {
            (PlayerIdTrackers.get() as PlayerIdTrackerImpl).onPlayerIdChanged(service.userAgent.currentPlayerId)
        }
    }
}
