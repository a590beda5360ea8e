/*
 * Tries to restore a user whose identity MSL no longer holds, using MSL re-authorization data.
 * Without matching data, it clears user state and completes at once. Otherwise a coroutine runs a
 * credentials refresh, then on IO persists any returned account, stores the user ID, reactivates
 * the current profile, prepares the session and refreshes profiles. Every path ends by reporting
 * COMPLETED, so a failed recovery leaves the user signed out rather than raising an error.
 */
package com.netflix.mediaclient.service.user.initialization

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.AgentRepository as AgentProvider
import com.netflix.mediaclient.service.user.ProfileSource as UserUpdateReason
import com.netflix.mediaclient.service.user.clearUserState
import com.netflix.mediaclient.service.user.getCurrentProfile
import com.netflix.mediaclient.service.user.getUserRepository
import com.netflix.mediaclient.service.user.getUserSessionPreparer
import com.netflix.mediaclient.service.user.credentials.CredentialsRefreshRequest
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
        // Recovery goes ahead only when data exists and its userId equals the handler's userId.
        // For example, data for user "B" in a handler built for "A" takes the logout path.
        if (local == null || userId != local.userId) {
            Log.infoFormat(
                "nf_userAgent_init_LastKnownUserIsNoyValid",
                "Restore data not found for %s, leave user in logout state",
                userId
            )
            userAgent.clearUserState()

            callback.onInitialized(CommonStatus.COMPLETED)
            return
        }

        Log.debug(
            "nf_userAgent_init_LastKnownUserIsNoyValid",
            "recoverUserWithMslAuthData:: recover user state with msl auth data"
        )
        launch {
            val authenticationData = local
            // The request is built from the MSL GraphQL repository alone; authenticationData
            // appears below only in log messages.
            val clientLogging =
                CredentialsRefreshRequest(mslAgent.graphQLRepository)

            val result = clientLogging.execute()
            withContext(Dispatchers.IO) {
                val homeRepository = userAgent.getUserRepository()
                // Any status other than OK is treated as failure. User state is cleared, but
                // COMPLETED is still reported, so the status alone does not tell failure from
                // success.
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
                // Account data is optional. When it is null, the stored user and profiles are left
                // as they were, yet the user ID below is still set.
                result.getAccountData()?.let { homeRepository.persistUser(it.user); homeRepository.setProfiles(it.userProfiles) }
                homeRepository.userIdStore.set(local.userId)
                // Activation happens only if a current profile exists after persisting. It uses
                // the handler's userId, which the earlier check made equal to local.userId.
                if (homeRepository.getCurrentProfile() != null) {
                    homeRepository.activateProfile(userId, UserUpdateReason.restoreProfile)
                }

                // Here the session is prepared without any SSO check, unlike the SSO-gated call in
                // LastKnownUserIsValidHandler.
                userAgent.getUserSessionPreparer().prepare()

                // Refresh the profile list and report completion
                initializeUserAgent()
            }
        }
    }

    companion object
}
