/*
 * Implements the auth contract on the platform's UserAgent and SdkConfigAgent, looked up through
 * NetflixPlatformProvider. Suspending calls first wait for the UserAgent, then bridge its callback
 * API into coroutines with suspendCancellableCoroutine. Plain getters look the agent up without
 * waiting and fall back to null or false. Every login, and every successful signup step, stores
 * the returned flow state in SdkLastSignupFlowState, which fetchLastSignupFlowState reads back. A
 * boolean preference remembers whether the end-of-trial notice was accepted.
 */
package com.netflix.mediaclient.ui.auth

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.GuestAccountData
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.api.ProfilesResult
import com.netflix.mediaclient.ui.api.StatusWithFlowState
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferType
import com.netflix.mediaclient.ui.auth.login.phone.PhoneCode
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.graphql.data.type.ParentalGateResult
import com.netflix.nfgsdk.internal.logo.LocalizedLogoFetcher
import com.netflix.nfgsdk.internal.request.autologin.CreateAutoLoginToken
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The account as the platform's UserAgent knows it. Without a platform every call fails or returns
 * nothing.
 */
class SdkAuthRepository : AuthRepository {

    /**
     * Looks the agent up immediately and is null while the platform or its agent is not there yet;
     * the non-suspending getters use this.
     */
    private fun userAgent(): UserAgent? =
        NetflixPlatformProvider.netflixPlatformProperty?.getAgentRepository()?.getAgent(UserAgent::class.java)

    private fun sdkConfigAgent(): SdkConfigAgent? =
        NetflixPlatformProvider.netflixPlatformProperty?.getAgentRepository()?.getAgent(SdkConfigAgent::class.java)

    /**
     * Suspends until the platform supplies the agent; every caller treats a null result as
     * failure.
     */
    private suspend fun waitForUserAgent(): UserAgent? = NetflixPlatformProvider.waitForAgent(UserAgent::class.java)

    /**
     * Re-read on every call, so each result carries the trial status current when its callback
     * fired.
     */
    private fun trialStatus(): NGP_GameTrialStatus? = sdkConfigAgent()?.getGameTrialStatus()

    /**
     * Runs one signup step of the UserAgent and resumes with its status and the next flow state.
     */
    private suspend fun signupStep(step: (UserAgent, UserAgent.NgpSignupStepCallback) -> Unit): StatusWithFlowState {
        // Without an agent the step fails at once with no flow state, and no UserAgent call is
        // made.
        val userAgent = waitForUserAgent() ?: return StatusWithFlowState(CommonStatus.FAILURE, null)
        return suspendCancellableCoroutine { continuation ->
            step(userAgent, object : UserAgent.NgpSignupStepCallback {
                override fun onSignupStepSuccess(state: SignupFlowState?) {
                    // Only success replaces the stored state; a failure leaves the previous step's
                    // state, so fetchLastSignupFlowState still returns it.
                    SdkLastSignupFlowState.lastSignupFlowState = state
                    continuation.resume(StatusWithFlowState(CommonStatus.OK, state))
                }

                override fun onSignupStepFail(status: Status, state: SignupFlowState?) {
                    // The failure status and any state the server sent are returned but not
                    // stored.
                    continuation.resume(StatusWithFlowState(status, state))
                }
            })
        }
    }

    override suspend fun startup(scope: CoroutineScope) {
        // Marks that the sign-in flow has been entered, so a later confirm-trial flow resumes it.
        SdkLastSignupFlowState.setSignupInit()
    }

    override suspend fun fetchLoginConfig(): AuthRepository.FetchLoginConfigResult {
        val userAgent = waitForUserAgent()
            ?: return AuthRepository.FetchLoginConfigResult(CommonStatus.FAILURE, trialStatus(), null)
        // The config is requested with a null game id. On success the coroutine resumes with the
        // data; on failure it resumes with the agent's status and null data.
        return suspendCancellableCoroutine { continuation ->
            userAgent.getNgpLoginConfiguration(null, object : UserAgent.NgpLoginConfigCallback {
                override fun onLoginConfigSuccess(response: NgpLoginConfigurationQuery.Data) {
                    continuation.resume(AuthRepository.FetchLoginConfigResult(CommonStatus.OK, trialStatus(), response))
                }

                override fun onLoginConfigFail(res: Status) {
                    continuation.resume(AuthRepository.FetchLoginConfigResult(res, trialStatus(), null))
                }
            })
        }
    }

    /**
     * The device's country is preselected when the server lists it, else the first country.
     */
    override suspend fun getLoginCLCSConfig(): AuthRepository.LoginCLCSConfig? {
        // A failed config fetch gives null data and so an empty list. A country without a name
        // gets an empty display name, and one without a prefix gets an empty prefix.
        val countries = fetchLoginConfig().data?.countries.orEmpty().map { country ->
            PhoneCode(country.code, country.name?.value.orEmpty(), country.phoneCodePrefix.orEmpty())
        }
        // No countries means no phone login options, reported as null rather than as an empty
        // config.
        if (countries.isEmpty()) return null
        val deviceCountry = Locale.getDefault().country
        // Ids are compared ignoring case. With countries US and GB and a device locale of en_GB,
        // GB is preselected; with de_DE nothing matches, so US, the first, is used.
        val default = countries.firstOrNull { it.id.equals(deviceCountry, ignoreCase = true) } ?: countries.first()
        return AuthRepository.LoginCLCSConfig(countries, default)
    }

    override suspend fun fetchRegistrationConfig(): AuthRepository.FetchRegistrationConfigResult {
        val userAgent = waitForUserAgent()
            ?: return AuthRepository.FetchRegistrationConfigResult(CommonStatus.FAILURE, trialStatus(), null)
        return suspendCancellableCoroutine { continuation ->
            userAgent.getNgpRegistrationConfiguration(object : UserAgent.NgpRegistrationConfigCallback {
                override fun onRegistrationConfigSuccess(data: NgpRegistrationConfigurationMutation.Data) {
                    continuation.resume(AuthRepository.FetchRegistrationConfigResult(CommonStatus.OK, trialStatus(), data))
                }

                override fun onRegistrationConfigFail(status: Status) {
                    continuation.resume(AuthRepository.FetchRegistrationConfigResult(status, trialStatus(), null))
                }
            })
        }
    }

    override suspend fun login(loginParams: LoginParams): StatusWithFlowState {
        val userAgent = waitForUserAgent() ?: return StatusWithFlowState(CommonStatus.FAILURE, null)
        val result = userAgent.loginUser(loginParams)
        // Unlike the signup steps, login stores its flow state whether it succeeded or not. A null
        // state clears any earlier one.
        SdkLastSignupFlowState.lastSignupFlowState = result.flowState
        return StatusWithFlowState(result.status, result.flowState)
    }

    /**
     * register, confirmAccountFound, confirmTrial and the two guest steps differ only in which
     * UserAgent call signupStep makes.
     */
    override suspend fun register(flowKey: String, inputFields: NGPSignupRegistrationInputFields): StatusWithFlowState =
        signupStep { userAgent, callback -> userAgent.signupRegistrationSubmit(flowKey, inputFields, callback) }

    override suspend fun confirmAccountFound(flowKey: String): StatusWithFlowState =
        signupStep { userAgent, callback -> userAgent.signupReturningAccountContinue(flowKey, callback) }

    override suspend fun confirmTrial(flowKey: String, inputFields: NGPSignupAccountConfirmInputFields): StatusWithFlowState =
        signupStep { userAgent, callback -> userAgent.signupAccountConfirm(flowKey, inputFields, callback) }

    override suspend fun signupCreateGuestAccount(): StatusWithFlowState =
        signupStep { userAgent, callback -> userAgent.signupCreateGuestAccount(callback) }

    override suspend fun signupRegisteredGuest2Member(): StatusWithFlowState =
        signupStep { userAgent, callback -> userAgent.signupRegisteredGuest2Member(callback) }

    override fun fetchLastSignupFlowState(): SignupFlowState? = SdkLastSignupFlowState.lastSignupFlowState

    /**
     * The trial has ended and the player has not yet seen the end-of-trial notice.
     */
    override fun isEndOfTrial(context: Context): Boolean =
        trialStatus() == NGP_GameTrialStatus.ENDED &&
            !PreferenceUtils.getBooleanPref(context, PREF_END_OF_TRIAL_ACCEPTED, false)

    /**
     * Once set, isEndOfTrial stays false on this device even while the trial status remains ENDED;
     * nothing here clears the flag.
     */
    override fun endOfTrialAccepted(context: Context) {
        PreferenceUtils.putBooleanPref(context, PREF_END_OF_TRIAL_ACCEPTED, true)
    }

    /**
     * A missing agent reads as not ready, because == true turns the null into false.
     */
    override suspend fun isProfileReadyToUse(): Boolean = waitForUserAgent()?.isProfileReadyToUse == true

    override suspend fun fetchProfilesList(): ProfilesResult {
        val userAgent = waitForUserAgent() ?: return ProfilesResult(CommonStatus.FAILURE, emptyList(), null)
        // The status is OK whenever an agent exists, even with no profiles: a null list becomes
        // empty, and the current profile may be null.
        return ProfilesResult(CommonStatus.OK, userAgent.allProfiles?.toList().orEmpty(), userAgent.currentProfile)
    }

    /**
     * Reads the agent's current profiles the same way fetchProfilesList does; nothing is cached
     * between calls.
     */
    override suspend fun getProfilesList(): ProfilesResult = fetchProfilesList()

    override suspend fun refreshProfilesList(): Status {
        val userAgent = waitForUserAgent() ?: return CommonStatus.FAILURE
        // Only the refresh's status code is kept, wrapped in a new NetflixStatus.
        return NetflixStatus(userAgent.refreshProfiles().statusCode)
    }

    override fun getUserType(): UserType? = userAgent()?.userType

    /**
     * Counts a current profile as having played. It uses the non-waiting lookup, so it is false
     * until the platform is ready.
     */
    override fun hasPlayedGame(): Boolean = userAgent()?.currentProfile != null

    override suspend fun getLocalizedNetflixGamesLogo(): String? {
        val userAgent = waitForUserAgent() ?: return null
        return LocalizedLogoFetcher(userAgent.graphQLRepository).fetchLogo()
    }

    /**
     * A token that signs the account page in as the current account.
     */
    override suspend fun fetchAutoLoginToken(): String? {
        val userAgent = waitForUserAgent() ?: return null
        // The token is requested for the ACCOUNT_LITE_SESSION_TRANSFER parental-gate result; it is
        // null when no agent is available.
        return CreateAutoLoginToken(userAgent, ParentalGateResult.ACCOUNT_LITE_SESSION_TRANSFER)
            .createAutoLoginToken()
            .token
    }

    /**
     * A member who played as a guest on this device is offered to take the guest's progress.
     */
    override fun shouldShowAccountTransfer(): Boolean {
        val userAgent = userAgent() ?: return false
        // Needs both a MEMBER user type and stored guest account data, so a guest, or a member
        // with no guest data, sees no transfer.
        return userAgent.userType == UserType.MEMBER && userAgent.getGuestAccountData() != null
    }

    /**
     * Without a config agent or a configured type, the transfer defaults to GUEST_TO_MEMBER.
     */
    override fun fetchGuestTransferType(): TransferType = sdkConfigAgent()?.getTransferType() ?: TransferType.GUEST_TO_MEMBER

    override fun getGuestAccountData(): GuestAccountData? = userAgent()?.getGuestAccountData()

    override suspend fun claimGuestAccount(guestAccountId: String, shouldUseGuestProgress: Boolean): NetflixResult<String> {
        // A missing agent is reported as an INTERNAL_ERROR result rather than as an exception.
        val userAgent = waitForUserAgent() ?: return NetflixResult.withError(StatusCode.INTERNAL_ERROR.value, "No user agent")
        return userAgent.claimGuestAccount(guestAccountId, shouldUseGuestProgress)
    }

    /**
     * After signing out the flow starts over at the welcome screen.
     */
    override suspend fun signOut(): AuthRepository.SignOutResult {
        // Without an agent the status falls back to FAILURE. The flow goes to WELCOME whatever the
        // status is.
        val status = waitForUserAgent()?.logoutUser() ?: CommonStatus.FAILURE
        return AuthRepository.SignOutResult(status, SdkAuthViewModel.AuthFlow.WELCOME)
    }

    override suspend fun logout(onResult: (Status, String?) -> Unit) {
        val status = waitForUserAgent()?.logoutUser() ?: CommonStatus.FAILURE
        // The callback runs in the caller's coroutine after logout returns; the message is
        // whatever the status carries and may be null.
        onResult(status, status.message)
    }

    companion object {
        /**
         * Preference key of the end-of-trial flag; renaming it would make every device show the
         * notice again.
         */
        private const val PREF_END_OF_TRIAL_ACCEPTED = "nf_end_of_trial_accepted"
    }
}
