package com.netflix.mediaclient.service.user.initialization

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.AgentRepository as AgentProvider
import com.netflix.mediaclient.service.user.UserUpdateReason
import com.netflix.mediaclient.service.user.credentials.CredentialsRefreshRequest
import com.netflix.msl.j.setIsValid
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Handle/trigger user agent initialization when user is NOT known to MSL,
 * recovering the user from MSL re-authorization data if it exists.
 *
 */
class UserRecoveryHandler(context: AgentProvider, private val userId: String) :
    BaseInitializationHandler(context) {

    override fun doInitialize() {
        Log.debug(
            "nf_userAgent_init_LastKnownUserIsNoyValid",
            "User is NOT know to MSL, check if re-authorization data exist!"
        )

        val local = mslAgent.resetRenewUserAuthenticationData()
        // Recovery proceeds only when data exists and its diff matches this handler's userId;
        // otherwise the user is left logged out.
        if (local == null || userId != local.diff) {
            Log.infoFormat(
                "nf_userAgent_init_LastKnownUserIsNoyValid",
                "Restore data not found for %s, leave user in logout state",
                userId
            )
            // Clear state before reporting, so listeners see the logged-out state; a missing
            // restore still reports COMPLETED.
            userAgent.clearUserState()

            callback.onInitialized(CommonStatus.COMPLETED)
            return
        }

        Log.debug(
            "nf_userAgent_init_LastKnownUserIsNoyValid",
            "recoverUserWithMslAuthData:: recover user state with msl auth data"
        )
        // The credentials request runs on the IO context; its result is handled on the context
        // from Dispatchers.b().
        launch {
            val authenticationData =
                setIsValid(local.getMetric, com.netflix.mediaclient.service.user.d.CompositeMetrics)
            val clientLogging =
                CredentialsRefreshRequest(mslAgent.getGraphQLRepository())

            val result = clientLogging.execute()
            withContext(Dispatchers.b()) {
                val homeRepository = userAgent.getUserRepository()
                // Any non-OK status is treated as failed recovery: state is cleared and COMPLETED
                // is still reported.
                if (result.getStatusCode() != StatusCode.OK) {
                    Log.error(
                        "nf_userAgent_init_LastKnownUserIsNoyValid",
                        "Failed to refresh credentials using ${authenticationData.javaClass.simpleName}"
                    )

                    userAgent.clearUserState()

                    callback.onInitialized(CommonStatus.COMPLETED)

                    return@withContext
                }

                Log.debug(
                    "nf_userAgent_init_LastKnownUserIsNoyValid",
                    "User recovery success using ${authenticationData.javaClass.simpleName}"
                )
                // The token may be null when the result carries no account data.
                homeRepository.setToken(result.getAccountData()?.getToken())
                homeRepository.getUserState().update(local.diff)
                // Only a stored profile is updated.
                if (homeRepository.getUserProfile() != null) {
                    homeRepository.updateUser(userId, UserUpdateReason.restoreProfile)
                }

                // Prepared unconditionally here, unlike LastKnownUserIsValidHandler, which skips
                // it when SSO is disabled.
                userAgent.getUserSessionPreparer().prepare()

                // Refresh the profile list and report completion
                initializeUserAgent()
            }
        }
    }

    companion object
}
