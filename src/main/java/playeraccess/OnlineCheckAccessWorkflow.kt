/*
 * Decides a player's access from the user agent's sign-in state. A player who is not signed in is
 * sent to the SSO flow. Both signed-in states first act on any pending logout suggestion stored in
 * the session's NGP settings, and then run a shared-logout check. A fully signed-in player with no
 * shared logout is held in suspension until a game session callback supplies the result. A player
 * who must select a profile gets a profile-gate result at once. Both signed-in branches require
 * the session to be a GameSessionImpl.
 */
package playeraccess

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.PostLoginNavigationManager
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.util.PreferenceUtils as PreferenceStore
import com.netflix.nfgsdk.internal.GameAppContext
import gamesession.GameSession
import gamesession.GameSessionImpl
import kotlin.coroutines.suspendCoroutine
import status.CommonStatus.OK
import workflow.PlayerAccessWorkflow

/**
 * Player access workflow that checks access based on the current user state.
 */
class OnlineCheckAccessWorkflow(
    context: Context,
    gameAppContext: GameAppContext,
    netflixPlatform: NetflixPlatform,
    userAgent: UserAgent,
    postLoginNavigationManager: PostLoginNavigationManager,
    gameSession: GameSession
) : PlayerAccessWorkflow(
    context,
    gameAppContext,
    netflixPlatform,
    userAgent,
    postLoginNavigationManager,
    gameSession
) {
    /**
     * Checks access to player features for the current user state.
     *
     * @return [CheckAccessResult] with current access state and status
     */
    override suspend fun checkPlayerAccess(): CheckAccessResult {
        Log.d(TAG, "checkPlayerAccess connected ${userAgent.userState}")
        // The when is used as a value with no else branch, so these three cases must cover every
        // UserState.
        return when (userAgent.userState) {
            UserAgent.UserState.NOT_SIGNED_IN -> {
                Log.d(TAG, "checkPlayerAccess NotSignedIn. Start login flow...")
                // Whatever startSsoFlow returns becomes the result of this check.
                userAgent.startSsoFlow()
            }
            UserAgent.UserState.SIGNED_IN -> {
                // This cast throws ClassCastException for any other GameSession implementation. If
                // config or ngpSettings is null, the logout-suggestion step is skipped.
                val gameSession = gameSession as GameSessionImpl
                gameSession.config?.ngpSettings?.let { settings ->
                    // A pending logout suggestion is consumed and turned into a logout
                    if (settings.logoutSuggested) {
                        // The flag is cleared both on the settings object and under
                        // pref_ngp_logout_suggested, and the change is committed. This keeps a
                        // later check from logging out again for the same suggestion.
                        settings.logoutSuggested = false
                        PreferenceStore.putBoolean(
                            settings.context,
                            "pref_ngp_logout_suggested",
                            false
                        )
                        PreferenceStore.commit(settings.context)
                        Log.d(TAG, "force logout performed on SignedIn")
                        userAgent.requestNgpAccessLogout(UserAgent.LogoutReason.NGP_LOGOUT, null)
                        // PLAYER_ACCESS_LOST is returned right after the logout is requested,
                        // without waiting for the logout to finish.
                        return CheckAccessResult(CheckAccessState.PLAYER_ACCESS_LOST, OK, "Logout suggested")
                    }
                }
                Log.d(TAG, "checkPlayerAccess SignedIn")
                return checkSharedLogoutAndNgpAccess("onlineSignedIn")
            }
            UserAgent.UserState.SIGNED_IN_FORCE_SELECT_PROFILE -> {
                val gameSession = gameSession as GameSessionImpl
                gameSession.config?.ngpSettings?.let { settings ->
                    if (settings.logoutSuggested) {
                        // This is the same one-time consumption as in the signed-in branch; only
                        // the log text differs.
                        settings.logoutSuggested = false
                        PreferenceStore.putBoolean(
                            settings.context,
                            "pref_ngp_logout_suggested",
                            false
                        )
                        PreferenceStore.commit(settings.context)
                        Log.d(TAG, "force logout performed on SignedInForceSelectProfile")
                        userAgent.requestNgpAccessLogout(UserAgent.LogoutReason.NGP_LOGOUT, null)
                        return CheckAccessResult(CheckAccessState.PLAYER_ACCESS_LOST, OK, "Logout suggested")
                    }
                }
                // No profile is selected yet, so the NGP access check through the session callback
                // is not made here.
                return checkSharedLogoutNoProfile()
            }
        }
    }

    /**
     * A positive shared-logout check takes priority: the shared logout is requested and
     * PLAYER_ACCESS_LOST is returned with "Forced logout", and no callback is registered.
     */
    suspend fun checkSharedLogoutAndNgpAccess(reason: String): CheckAccessResult {
        Log.v(TAG, "checkSharedLogoutAndNgpAccess $reason")
        return if (userAgent.performSharedLogoutCheck()) {
            userAgent.requestSharedLogout()
            CheckAccessResult(CheckAccessState.PLAYER_ACCESS_LOST, OK, "Forced logout")
        } else {
            // The continuation goes to an OnlineCheckAccessCallback registered on the session,
            // together with this workflow and the reason. The coroutine stays suspended until that
            // callback resumes it, and the value it resumes with is the result.
            suspendCoroutine { continuation ->
                val gameSession = gameSession as GameSessionImpl
                gameSession.registerCallback(
                    OnlineCheckAccessCallback(this, reason, continuation)
                )
            }
        }
    }

    /**
     * This path does not wait on the session. It returns either the shared-logout result or the
     * profile gate straight away.
     */
    suspend fun checkSharedLogoutNoProfile(): CheckAccessResult {
        val shouldShoutLogout = userAgent.performSharedLogoutCheck()
        Log.i(TAG, "checkSharedLogoutNoProfile shouldLogout=$shouldShoutLogout")
        return if (shouldShoutLogout) {
            userAgent.requestSharedLogout()
            CheckAccessResult(CheckAccessState.PLAYER_ACCESS_LOST, OK, "Shared logout")
        } else {
            Log.i(TAG, "checkPlayerAccess SignedInForceSelectProfile, start profile gate")
            // The gate reason currentProfileIncomplete comes with the result, so whoever shows the
            // gate knows why it is needed.
            CheckAccessResult(
                CheckAccessState.SHOW_PROFILE_GATE,
                OK,
                profileGateReason = ProfileGateReason.currentProfileIncomplete
            )
        }
    }

    companion object {
        private const val TAG = "nf_OnlineCheckAccessWorkflow"
    }
}
