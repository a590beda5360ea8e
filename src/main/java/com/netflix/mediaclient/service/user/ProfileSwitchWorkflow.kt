/*
 * Shared base for profile switch workflows. Subclasses implement selectProfile and end every
 * outcome through selectProfileEnded. The class is a CoroutineScope whose context defaults to the
 * IO dispatcher, and it takes the user repository from the agent once, at construction.
 * selectProfileEnded tells the agent's user status listeners about the outcome in two passes. It
 * then wraps the status, the repository's current profile and the given id into a
 * ProfileSwitchResult.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Base class for profile switch workflows.
 *
 */
sealed class ProfileSwitchWorkflow(
    protected val userAgent: UserAgentImpl,
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : CoroutineScope {
    companion object {
        private const val TAG: String = "nf_ProfileSwitchWorkflow"
    }

    /**
     * Read once when the workflow is built, so later calls use the repository the agent returned
     * at that time.
     */
    protected val userRepository: UserRepository = userAgent.getUserRepository()

    /**
     * @return [UserAgent.ProfileSwitchResult] instance that represents result of profile switch
     * workflow.
     */
    abstract suspend fun selectProfile(profileId: String?, profileGuid: String?): UserAgent.ProfileSwitchResult

    protected suspend fun selectProfileEnded(status: Status, profileId: String? = null): UserAgent.ProfileSwitchResult {
        return withContext(Dispatchers.IO) {
            val currentProfile1 = userRepository.getCurrentProfile()
            if (currentProfile1 != null) {
                currentProfile1.getProfileGuid()
            }
            val currentProfile: UserProfile? = userRepository.getCurrentProfile()
            val profileName: String? = currentProfile?.getProfileName()
            Log.d(
                TAG,
                "selectProfileEnded with status: $status, current profile name is: $profileName"
            )

            // Let listeners know switch is happened ASAP or not
            for (listener in userAgent.getUserStatusListeners()) {
                // Because the two loops run one after the other, every listener gets
                // onProfileChangeStarting before any listener gets onProfileChange.
                listener.onProfileChangeStarting(!status.isError())
            }

            for (listener in userAgent.getUserStatusListeners()) {
                listener.onProfileChange(!status.isError())
                // onCurrentProfileReadyToUse is sent only when the status succeeded and the agent
                // reports the profile ready, right after that listener's onProfileChange.
                if (status.isSucceeded() && userAgent.isProfileReadyToUse) {
                    listener.onCurrentProfileReadyToUse()
                }
            }
            // The current profile is read again here, so after a successful switch the result
            // holds the profile that setCurrentProfile installed.
            return@withContext UserAgent.ProfileSwitchResult(status, userRepository.getCurrentProfile(), profileId)
        }
    }
}
