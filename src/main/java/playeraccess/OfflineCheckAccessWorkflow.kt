/*
 * Decides player access without a network, using only the stored user state and an offline expiry
 * time kept in preferences. The workflow reads the user state from the user state manager. For the
 * two offline logged-in states, it compares the current time in seconds with the stored expiry and
 * picks direct access, the profile gate or an expired-token error. Any other state gives a
 * connectivity error, and every result it returns is marked as cached.
 */
package playeraccess

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.PostLoginNavigationManager
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.mediaclient.util.PreferenceUtils as PreferenceStore
import com.netflix.nfgsdk.internal.GameAppContext
import android.content.Context
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import workflow.PlayerAccessWorkflow
import gamesession.GameSession
import gamesession.GameSessionImpl
import gamesession.GameAccount
import com.netflix.mediaclient.android.app.CommonStatus

/**
 * Passes all its dependencies to PlayerAccessWorkflow unchanged and only overrides the access
 * check.
 */
class OfflineCheckAccessWorkflow(
    context: Context,
    gameAppContext: GameAppContext,
    netflixPlatform: NetflixPlatform,
    userAgent: UserAgent,
    postLoginNavigationManager: PostLoginNavigationManager,
    gameSession: GameSession
) : PlayerAccessWorkflow(context, gameAppContext, netflixPlatform, userAgent, postLoginNavigationManager, gameSession) {
    override suspend fun checkPlayerAccess(): CheckAccessResult {
        // The cast requires userAgent to be a UserAgentImpl, and the gameSession cast below
        // requires a GameSessionImpl; any other implementation throws ClassCastException.
        val userAgentImpl = userAgent as UserAgentImpl
        Log.info(
            "nf_OfflineCheckAccessWorkflow",
            "checkPlayerAccess offline " + userAgentImpl.userStateManager.userState
        )
        return when (userAgentImpl.userStateManager.userState) {
            UserAgent.UserState.LOGGED_IN_OFFLINE, UserAgent.UserState.LOGGED_IN_OFFLINE_EXPIRED -> {
                // Offline play is allowed only while the stored expiry date lies in the future
                val offlinePermissionProvider = (gameSession as GameSessionImpl).offlinePermissionProvider
                // Stays false when there is no offline permission provider, which leads to the
                // token-expired error below.
                var canContinueOffline = false
                if (offlinePermissionProvider != null) {
                    // The expiry is stored in seconds in the account context's preferences, and -1
                    // is returned when the key is absent.
                    val expiryDateSeconds = PreferenceStore.getLong(
                        (offlinePermissionProvider.session.account as GameAccount).context,
                        "pref_ngp_offline_gameplay_expiry_date_seconds",
                        -1L
                    )
                    if (expiryDateSeconds == -1L) {
                        Log.info(
                            "GameOfflinePermissionProviderImpl",
                            "No expiry date found for offline token. Can't continue offline."
                        )
                    } else {
                        // Wall-clock milliseconds are truncated to whole seconds, e.g. 5_999 ms
                        // becomes 5 s.
                        val currentTimeSeconds =
                            System.currentTimeMillis().toDuration(DurationUnit.MILLISECONDS).inWholeSeconds
                        // The comparison is strict: with expiry 1000, a current time of 999 allows
                        // offline play but 1000 refuses it.
                        canContinueOffline = currentTimeSeconds < expiryDateSeconds
                        Log.info(
                            "GameOfflinePermissionProviderImpl",
                            "Current time: " + currentTimeSeconds + ", expiry date: " + expiryDateSeconds +
                                ". Can continue offline: " + canContinueOffline
                        )
                    }
                }
                if (canContinueOffline) {
                    Log.debug("nf_OfflineCheckAccessWorkflow", "checkPlayerAccess offline. OfflineAlreadyLoggedIn.")
                    // Within a valid offline window, an authenticated user gets access directly;
                    // otherwise the profile gate is shown with the manager's profileGateReason.
                    if (userAgentImpl.userStateManager.isAuthenticated) {
                        CheckAccessResult(
                            CheckAccessState.PLAYER_ACCESS_OK,
                            CommonStatus.OK,
                            "OfflineAlreadyLoggedIn",
                            isCached = true
                        )
                    } else {
                        CheckAccessResult(
                            CheckAccessState.SHOW_PROFILE_GATE,
                            CommonStatus.OK,
                            profileGateReason = userAgentImpl.userStateManager.profileGateReason,
                            isCached = true
                        )
                    }
                } else {
                    // A missing provider, a missing expiry and a passed expiry all end here as
                    // NGP_OFFLINE_TOKEN_EXPIRED.
                    CheckAccessResult(
                        CheckAccessState.SHOW_ERROR,
                        CommonStatus.NGP_OFFLINE_TOKEN_EXPIRED,
                        null,
                        isCached = true
                    )
                }
            }

            else -> {
                // Any user state other than the two offline logged-in ones yields SHOW_ERROR with
                // NO_CONNECTIVITY.
                Log.warn("nf_OfflineCheckAccessWorkflow", "checkPlayerAccess offline. SdkInitFailed.")
                CheckAccessResult(CheckAccessState.SHOW_ERROR, CommonStatus.NO_CONNECTIVITY, isCached = true)
            }
        }
    }
}
