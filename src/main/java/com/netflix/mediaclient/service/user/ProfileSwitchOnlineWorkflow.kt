/*
 * Runs an online profile switch on the IO dispatcher. It looks up the requested profile and checks
 * that the stored credentials carry a user ID. It then prepares the MSL agent for the switch and
 * executes a SwitchProfileRequest against the agent's GraphQL repository. On success the gamer
 * profile id, access token and ucid from the response are copied onto the stored profile, which
 * then becomes current and is saved. On failure the status depends on the error code and on
 * whether a user ID token exists, and an MSL logout is requested when none does; every path ends
 * in the base class's selectProfileEnded.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.logging.ProfileSwitchLogger
import com.netflix.mediaclient.service.msl.MSLAgent
import com.netflix.mediaclient.service.user.profileswitch.SwitchProfileRequest
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.StringUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * This class takes care of online flow for profile switch
 *
 */
class ProfileSwitchOnlineWorkflow(userAgent: UserAgentImpl, private val msl: MSLAgent, private val logging : ProfileSwitchLogger) : ProfileSwitchWorkflow(userAgent) {
    companion object {
        private const val TAG: String = "nf_ProfileSwitchOnlineWorkflow"
    }

    /**
     * The three early exits (unknown profile, null id, empty credential user ID) all return
     * INTERNAL_ERROR without touching the network or the MSL agent.
     */
    override suspend fun selectProfile(profileId: String?, profileGuid: String?): UserAgent.ProfileSwitchResult {
        return withContext(Dispatchers.IO) {
            val currentId: UserProfile? = userRepository.getProfileById(profileId)
            // The repository lookup runs before the null check on profileId, so a null id reaches
            // getProfileById first.
            if (currentId == null) {
                Log.e(TAG, "Unknown profile ID: $profileId")
                return@withContext selectProfileEnded(CommonStatus.INTERNAL_ERROR, null)
            }
            if (profileId == null) {
                Log.e(TAG, "ProfileId cannot be null!")
                return@withContext selectProfileEnded(CommonStatus.INTERNAL_ERROR, null)
            }

            val credentialUserId = userRepository.getCredentials().getUserId()
            // An empty credential user ID skips the whole network flow and falls to the final else
            // branch.
            if (!StringUtils.isEmpty(credentialUserId)) {
                logging.onProfileSwitchStarted()
                // Runs before execute(), so the agent is prepared with the credential user ID and
                // the target profile before the request goes out.
                msl.prepareProfileSwitch(credentialUserId, profileId)
                val result = SwitchProfileRequest(
                    profileId,
                    profileGuid,
                    msl.getGraphQLRepository()
                ).execute()
                // A succeeded status with no gamer profile in the response is treated as a failure
                // and goes to the else branch.
                if (result.getStatus().isSucceeded() && result.getGamerProfile() != null) {
                    val gamerProfile = result.getGamerProfile()!!
                    Log.d(TAG, "Profile switched: $gamerProfile")
                    currentId.setGamerProfileId(gamerProfile.getGamerProfileId())
                    currentId.setGamerAccessToken(gamerProfile.getGamerAccessToken())
                    currentId.setUcid(gamerProfile.getUcid())
                    // The profile is made current first, and then the copy carrying the new gamer
                    // fields is stored under the same id.
                    userRepository.setCurrentProfile(profileId, profileGuid)
                    userRepository.updateProfile(profileId, currentId)
                    return@withContext selectProfileEnded(result.getStatus(), null)
                } else {
                    val status: Status
                    // Three cases: an authentication error keeps the request's status; any other
                    // failure also keeps it when a user ID token exists; with no token the status
                    // becomes UNKNOWN_ERROR and a logout is requested.
                    if (result.getStatus().getStatusCode() == StatusCode.NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR) {
                        status = result.getStatus()
                        Log.e(
                            TAG,
                            "profile switch failed with " + result.getStatus()
                        )
                    } else if (userRepository.hasUserIdToken()) {
                        // There is no specific logic to handle failed switch, continue with logic common for all errors
                        status = result.getStatus()
                        Log.d(TAG, "We have UserID token, continue and report an error")
                    } else {
                        // If there is no UserID, we may don't have any user identity at all.
                        // We are in wrong state, log user out and report an error
                        status = CommonStatus.UNKNOWN_ERROR
                        Log.e(
                            TAG,
                            "We do NOT have UserID token, log user out, we are in wrong state"
                        )
                        // The logout request comes before selectProfileEnded, so listeners are
                        // told about the failure only after it has been issued.
                        msl.requestMslLogout()
                    }
                    return@withContext selectProfileEnded(status, result.getMessage())
                }
            } else {
                Log.e(TAG, "Unknown credentialUserId: $credentialUserId")
                return@withContext selectProfileEnded(CommonStatus.INTERNAL_ERROR, null)
            }
        }
    }
}
