/*
 * Switches the current profile offline, using only data already held on the device. switchProfile
 * runs a fixed chain of checks and stops at the first one that fails, returning that check's
 * ProfileSwitchStatus. The checks are, in order: a known profile, a non-null ID, a gamer access
 * token, an MSL user ID token, a non-empty logged-in credential user ID, then the PIN. The switch
 * metric is recorded and the profile set as current in the user agent only when every check
 * passes.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.ProfileSwitchStatus
import com.netflix.mediaclient.service.logging.LoggingAgent
import com.netflix.mediaclient.service.msl.MSLAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.StringUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProfileSwitchOfflineWorkflow(
    userAgent: UserAgentImpl,
    private val mslAgent: MSLAgent,
    private val loggingMetric: LoggingAgent
) : ProfileSwitchWorkflow(userAgent) {

    override suspend fun switchProfile(
        profileId: String?,
        password: String?
    ): UserAgent.ProfileSwitchResult {
        // The checks and the profile change all run on Dispatchers.IO, and the caller resumes with
        // the result when the block returns.
        return withContext(Dispatchers.IO) {
            Log.i(
                "nf_ProfileSwitchOfflineWorkflow",
                "Trying to switch to profile ID when offline: $profileId"
            )

            // We know nothing about the requested profile, so we can not switch!
            val isAccepted = ProfileSwitchStatus.UNKNOWN_PROFILE

            val userProfile = userAgent.getProfile(profileId)
            if (userProfile == null) {
                Log.i("nf_ProfileSwitchOfflineWorkflow", "Unknown profile ID: $profileId")
                // An unknown profile, a null ID and an empty credential user ID all return
                // UNKNOWN_PROFILE, so callers cannot tell these three cases apart from the status
                // alone.
                return@withContext createResult(isAccepted)
            }

            if (profileId == null) {
                Log.i("nf_ProfileSwitchOfflineWorkflow", "ProfileId can not be null!")
                return@withContext createResult(isAccepted)
            }

            // Without gamer token, we can not switch!
            if (userProfile.getGamerAccessToken() == null) {
                Log.i(
                    "nf_ProfileSwitchOfflineWorkflow",
                    "Gamer access token is null, we can not switch when offline:$profileId"
                )
                return@withContext createResult(ProfileSwitchStatus.NO_GAMER_ACCESS_TOKEN)
            }

            // Without user ID token + logged in credentialUserId, we can not switch!
            val userIdTokenExists = mslAgent.isUserKnown(profileId)
            if (!userIdTokenExists) {
                Log.i(
                    "nf_ProfileSwitchOfflineWorkflow",
                    "We do not have user ID token, we can not switch when offline: $profileId"
                )
                return@withContext createResult(ProfileSwitchStatus.NO_USER_ID_TOKEN)
            }

            val currentLoggedCredentialUserId: String? = userAgent.getCredentials().getUserId()
            // Offline switching also needs someone already logged in, so an empty credential user
            // ID stops the switch here even when the profile and its tokens exist.
            if (StringUtils.isEmpty(currentLoggedCredentialUserId)) {
                Log.i(
                    "nf_ProfileSwitchOfflineWorkflow",
                    "Unknown credentialUserId: $currentLoggedCredentialUserId"
                )
                return@withContext createResult(isAccepted)
            }

            // Check if profile is pin locked
            val isPinMatched = isPinMatched(userProfile, password)

            // Pin is not matched no need to proceed
            if (!isPinMatched) {
                return@withContext createResult(ProfileSwitchStatus.PIN_MISMATCH)
            }

            // Recording the switch comes before the profile change in the user agent, so both
            // happen only after every check above has passed.
            this@ProfileSwitchOfflineWorkflow.loggingMetric.onProfileSwitch()

            userAgent.setCurrentProfile(profileId, userProfile)

            return@withContext createResult(ProfileSwitchStatus.SUCCESS)
        }
    }

    /**
     * Returns true at once for a profile without a PIN lock. For a locked profile it needs the PIN
     * stored in the user agent to be non-null and equal to password. For example, stored "1234"
     * with password "1234" passes. Stored "1234" with a null password fails. A null stored PIN
     * fails whatever the password is, because the let block is then skipped and the method falls
     * through to the false branch.
     */
    private fun isPinMatched(userProfile: UserProfile, password: String?): Boolean {
        if (userProfile.isProfilePinLocked()) {
            val fetchedUserProfilePin = userAgent.getProfilePin(userProfile)
            fetchedUserProfilePin?.let {
                if (it == password) {
                    Log.d(
                        "nf_ProfileSwitchOfflineWorkflow",
                        "Account is pin protected, pin is matched, proceed!"
                    )
                    return true
                }
            }
            Log.i(
                "nf_ProfileSwitchOfflineWorkflow",
                "Account is pin protected, but pin is NOT matched, abort!"
            )
            return false
        } else {
            Log.d("nf_ProfileSwitchOfflineWorkflow", "Account is NOT pin protected, proceed!")
            return true
        }
    }
}
