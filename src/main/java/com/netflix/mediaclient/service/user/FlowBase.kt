/*
 * Finishes a login once account data has arrived: it records in preferences whether the owner GUID
 * differs from the last one seen, passes profile languages and secondary data to the MSL agent,
 * and replaces the temporary MSL user ID with the primary profile GUID. The ID swap runs only
 * while the registry holds an empty ID or PROFILE_ID_TEMP, which LoginWorkflow sets before each
 * attempt. Every outcome comes back as a Status rather than an exception, with a missing primary
 * profile and an MslException each mapped to their own status.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.NetflixStatus as StatusImpl
import com.netflix.mediaclient.service.msl.MSLAgent
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.msl.MslException

/**
 * Common login code
 */
internal abstract class FlowBase(
    userAgent: UserAgentImpl, msl: MSLAgent, clLogger: ClLogger,
) : UserAgentWorkflow(userAgent, msl, clLogger) {
    /**
     * This handles login result (which handles switch between two accounts and saving data from account as well as
     * downloading profile languages and replacing the temporary MSL user ID with the primary profile GUID).
     */
    protected suspend fun handleAccountDataFetchedLoginSuccess(
        accountData: AccountData
    ): Status {
        Log.d(FLOW_TAG, "$logTag handleAccountDataFetchedLoginSuccess accountData:$accountData")

        val context = userAgent.context
        val newOwnerEmail = accountData.ownerGuid
        // Holds the owner GUID stored by an earlier login, or null when none has been stored yet.
        var lastPrimaryGuid = PreferenceUtils.getStringPref(context, "pref_last_primary_guid", null)

        // There are three cases. With no stored value the new GUID is saved and the result is
        // false. With a different value it is overwritten and the result is true; for example,
        // stored "A" and new "B" gives true and stores "B". With an equal value nothing is written
        // and the result is false.
        val accountSwitched = if(lastPrimaryGuid == null) {
            Log.w(TAG, "savePrimaryGuid no previous guid, ownerGuid=%s", newOwnerEmail)
            PreferenceUtils.putStringPref(context, "pref_last_primary_guid", newOwnerEmail)
            false
        }
        else if (lastPrimaryGuid != newOwnerEmail) {
            Log.i(TAG, "savePrimaryGuid account switched")
            PreferenceUtils.putStringPref(context, "pref_last_primary_guid", newOwnerEmail)
            true
        } else {
            Log.i(TAG, "savePrimaryGuid same primary guid")
            false
        }

        userAgent.accountSwitched = accountSwitched
        // These updates run before the primary profile check, so the MSL agent receives the
        // languages and secondary data even when the result is NO_PRIMARY_PROFILE.
        msl.updateProfileLanguages(accountData.profileLanguages)
        msl.updateSecondary(accountData.secondary)

        val profile = accountData.primaryProfile
        if (profile == null) {
            Log.e(FLOW_TAG, "Response success! Primary profile does NOT exist! This should NOT happen!")
            // That should never happen. But if it does, do not crash here.
            return CommonStatus.NO_PRIMARY_PROFILE
        } else {
            try {
                val oldMslUserId = userAgent.mslUserCredentialRegistry.userId

                // Any non-empty ID other than the placeholder means a real profile GUID is already
                // installed, so the swap below is skipped.
                if (StringUtils.isNotEmpty(oldMslUserId) && PROFILE_ID_TEMP != oldMslUserId) {
                    // Double submission can happen.
                    Log.w(FLOW_TAG, "We already have credentials $oldMslUserId. Double submission most likely!")
                    return CommonStatus.SUCCESS
                }

                Log.d(FLOW_TAG, "$logTag Current Downloading profile languages.")
                // Downloads run only when the list is non-null; entries with a null language are
                // dropped and repeated languages collapse into one through the set.
                accountData.profileLanguages?.let {
                    ProfileLanguageDownloader.getInstance(appContext)
                        .download(it.map { entry -> entry.language }.filterNotNull().toSet())
                }

                Log.d(FLOW_TAG, "$logTag Current MSLUserCredentialRegistry getUserId: ${oldMslUserId}")
                Log.d(FLOW_TAG, "$logTag Replace : $PROFILE_ID_TEMP with ${profile.profileGuid}")

                // The repository rename happens before the registry update, so both stores move
                // from the placeholder to the same profile GUID.
                userRepository.updateUserId(PROFILE_ID_TEMP, profile.profileGuid)
                msl.userCredentialRegistry.setUserId(profile.profileGuid)

                Log.d(FLOW_TAG, "$logTag After:: MSLlUserCredentialRegistry getUserId: ${msl.userCredentialRegistry.userId}")

                metricLogger.logMetrics()
                msl.changeUser(msl.userCredentialRegistry.userId, ChangeUserReason.login)

                return CommonStatus.SUCCESS
            } catch (e: MslException) {
                Log.i(FLOW_TAG, e, "$logTag Unable to changeUser placeholder temp profile ID")
                return StatusImpl(StatusCode.MSL_FAILED_TO_UPDATE_USER_ID)
            }
        }
    }

    companion object {
        const val TAG = "nf_service_user_agent"

        private const val FLOW_TAG = "nf_userAgent_FlowBase"

        /**
         * Placeholder user ID that stays in the MSL registry during login until
         * handleAccountDataFetchedLoginSuccess swaps in the profile GUID.
         */
        const val PROFILE_ID_TEMP = "TEMP_PROFILE_ID"
    }
}
