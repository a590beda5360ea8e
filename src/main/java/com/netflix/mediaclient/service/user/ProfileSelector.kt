/*
 * select checks the registry and moves MSL's tokens to the target profile when another user is
 * current. It then sends the switch, and only after a success answer does it write the registry
 * and notify listeners. Every earlier return leaves the registry as it was.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.logging.LoggingAgent
import com.netflix.mediaclient.service.msl.MSLAgent
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileSwitchFailureReason

/**
 * Makes a profile of the account the current one (ProfileSwitch): the request goes for that profile
 * with the switching user's tokens, and the server's answer gives the profile its gamer access token
 * and gamer profile id.
 */
class ProfileSelector private constructor(
    private val userAgent: UserAgentImpl,
    private val msl: MSLAgent,
    private val loggingAgent: LoggingAgent,
) {
    suspend fun select(profileId: String?, pin: String?): UserAgent.SelectProfileResult {
        val registry = userAgent.userRegistry
        // An unknown or null id fails without any network call.
        val profile = registry.getProfileById(profileId)
            ?: return UserAgent.SelectProfileResult(CommonStatus.LOGIN_INVALID_PROFILE, null)
        val currentUserId = msl.userCredentialRegistry.getUserId()
        // Skipped when no user is set or the profile is already the current one, so switching to
        // the current profile makes no MSL preparation.
        if (currentUserId != null && currentUserId != profile.profileGuid) msl.prepareProfileSwitch(currentUserId, profile.profileGuid)
        val response = try {
            // The pin is passed as given, null included, and the server's answer decides whether
            // one was needed.
            userAgent.graphQLRepository.mutate(
                ProfileSwitchMutation(profile.profileGuid, pin, NetflixPlatformProvider.gamePlaySessionId),
                profileGuid = profile.profileGuid,
                withUserTokens = true,
            )
        } catch (e: Exception) {
            // The exception goes through failureOf: a network failure becomes
            // NET_GENERAL_NETWORK_ERROR and anything else BAD_RESPONSE.
            Log.w(TAG, e, "profile switch failed")
            return UserAgent.SelectProfileResult(AccountSignIn.failureOf(null, e), null)
        }
        val switch = response.data?.ngpProfileSwitch
            ?: return UserAgent.SelectProfileResult(AccountSignIn.failureOf(response, null), null)
        switch.onNGPProfileSwitchFailure?.let {
            // The server's localized message, when present, goes into the result's third value.
            return UserAgent.SelectProfileResult(statusOf(it.reason), null, it.localizedString?.value)
        }
        val success = switch.onNGPProfileSwitchSuccess
            ?: return UserAgent.SelectProfileResult(CommonStatus.PROFILE_SWITCH_FAILED, null)
        loggingAgent.onProfileSwitch()
        // The profile object from the registry is changed in place and then written back.
        profile.gamerAccessToken = success.accessToken.token
        profile.gamerProfileId = success.ngpProfile.id
        registry.updateProfile(profile)
        // This runs after updateProfile, when the profile already holds its new token and id.
        registry.handleProfileDataFetched(profile.profileGuid, profile)
        // The user's listeners hear of the new current profile before the switch returns.
        userAgent.userStatusListeners.forEach { it.onProfileActivated() }
        return UserAgent.SelectProfileResult(CommonStatus.OK, profile)
    }

    /**
     * Reasons not listed here, including any this code does not know, map to
     * MSL_SWITCH_PROFILE_FAILED.
     */
    private fun statusOf(reason: ProfileSwitchFailureReason) = NetflixStatus(
        when (reason) {
            // Both spellings of the pin-incorrect reason map to one status code.
            ProfileSwitchFailureReason.PROFILE_ACCESS_PIN_INCORRECT,
            ProfileSwitchFailureReason.PROFILE_ACCCESS_PIN_INCORRECT -> StatusCode.PROFILE_ACCESS_PIN_INCORRECT
            ProfileSwitchFailureReason.PROFILE_ACCESS_PIN_NOT_SUPPLIED -> StatusCode.PROFILE_ACCESS_PIN_NOT_SUPPLIED
            ProfileSwitchFailureReason.PROFILE_DELETED -> StatusCode.SWITCH_PROFILE_DELETED
            ProfileSwitchFailureReason.PROFILE_NOT_MATURE_ENOUGH -> StatusCode.SWITCH_PROFILE_NOT_MATURE_ENOUGH
            ProfileSwitchFailureReason.GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD -> StatusCode.GAMER_PROFILE_GUID_MISSING_IN_SUBSCRIBER_RECORD
            ProfileSwitchFailureReason.GAMER_ID_CREATION_FAILURE -> StatusCode.GAMER_PROFILE_ID_CREATION_FAILURE
            else -> StatusCode.MSL_SWITCH_PROFILE_FAILED
        }
    )

    companion object {
        private const val TAG = "nf_profile_selector"

        @JvmStatic
        fun create(userAgent: UserAgentImpl, msl: MSLAgent, loggingAgent: LoggingAgent) =
            ProfileSelector(userAgent, msl, loggingAgent)
    }
}
