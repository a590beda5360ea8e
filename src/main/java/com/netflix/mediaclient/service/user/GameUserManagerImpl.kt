/*
 * Wraps a UserAgent so game code can drive login, profile selection, logout and the signup flow as
 * suspend calls. Callback APIs are bridged with suspendCancellableCoroutine, and each callback
 * builds one result object that resumes the caller. A TimeoutCancellationException, which is what
 * an enclosing withTimeout raises, becomes a timeout status instead of propagating. Observers are
 * wrapped in UserStatusListener objects held in a map, so removal can unregister the same wrapper
 * that was added. The configuration results also carry the game trial status read from
 * SdkConfigAgent.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.BaseServiceAgent
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.AccountUpgradeConfigResult
import com.netflix.mediaclient.ui.api.LoginConfigResult
import com.netflix.mediaclient.ui.api.RegistrationConfigResult
import com.netflix.mediaclient.ui.api.StatusWithFlowState
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Game user manager backed by [UserAgent]; callback-based signup and configuration
 * calls are bridged to suspend functions.
 */
class GameUserManagerImpl(
    context: PlatformClientContext,
    features: List<String>,
    appLogger: ClLogger,
    private val userAgent: UserAgent,
    private val sdkConfigAgent: SdkConfigAgent,
) : BaseServiceAgent(context, features, appLogger), GameUserManager {

    /**
     * Identifies this agent to the BaseServiceAgent machinery.
     */
    override fun getAgentName(): String = "GameUserManager"
    /**
     * There is no setup of its own, so init reports completion with OK right away.
     */
    override fun doInit() = initCompleted(CommonStatus.OK)

    /**
     * Starts the guest-account signup step and suspends until the UserAgent callback supplies a
     * status and flow state. If the caller's timeout expires while suspended, it returns TIMEOUT
     * with a null state.
     */
    override suspend fun createGuestAccount(): StatusWithFlowState =
        try {
            suspendCancellableCoroutine<StatusWithFlowState> { cont ->
                userAgent.signupCreateGuestAccount(
                    object : UserAgent.NgpSignupStepCallback {
                        // A completed step passes its own status along with the state it produced.
                        override fun onComplete(status: Status, state: SignupFlowState?) {
                            cont.resume(StatusWithFlowState(status, state))
                        }
                        // An intermediate state carries no status of its own, so OK is used.
                        override fun onState(state: SignupFlowState?) {
                            cont.resume(StatusWithFlowState(CommonStatus.OK, state))
                        }
                    }
                )
            }
        } catch (e: TimeoutCancellationException) {
            // Timeout fallback: there is no flow state to report.
            StatusWithFlowState(CommonStatus.TIMEOUT, null)
        }

    override fun getCurrentProfile(): UserProfile? = userAgent.currentProfile

    /**
     * Looks up the wrapper made by addObserver and unregisters it from UserAgent. For an observer
     * that was never added, remove returns null and nothing is unregistered.
     */
    override fun removeObserver(observer: GameUserManager.Observer) {
        listeners.remove(observer)?.let { userAgent.removeListener(it) }
    }

    override fun getGuestAccountData(): GuestAccountData? = userAgent.guestAccountData

    /**
     * Delegates directly to the suspending UserAgent call. Only a timeout is mapped here, to
     * SELECT_PROFILE_TIMEOUT with both result fields null. Other exceptions propagate.
     */
    override suspend fun selectProfile(
        profileId: String,
        pin: String?
    ): UserAgent.ProfileResult =
        try {
            userAgent.selectProfile(profileId, pin)
        } catch (e: TimeoutCancellationException) {
            UserAgent.ProfileResult(CommonStatus.SELECT_PROFILE_TIMEOUT, null, null)
        }

    /**
     * Fetches the account-upgrade configuration through a callback. Both success and failure
     * resume with the trial status read at the moment the callback fires.
     */
    override suspend fun accountUpgradeConfig(): AccountUpgradeConfigResult =
        try {
            suspendCancellableCoroutine<AccountUpgradeConfigResult> { cont ->
                userAgent.getNgpAccountUpgradeConfiguration(
                    object : UserAgent.NgpAccountUpgradeConfigCallback {
                        // On success the status is always OK and the mutation data is attached.
                        override fun onSuccess(data: NgpAccountUpgradeMutation.Data) =
                            cont.resume(
                                AccountUpgradeConfigResult(
                                    CommonStatus.OK,
                                    gameTrialStatus(),
                                    data
                                )
                            )

                        // On failure the callback's status is forwarded and no data is attached.
                        override fun onFail(status: Status) =
                            cont.resume(
                                AccountUpgradeConfigResult(
                                    status,
                                    gameTrialStatus(),
                                    null
                                )
                            )
                    }
                )
            }
        } catch (e: TimeoutCancellationException) {
            // Reads the trial status straight from sdkConfigAgent, which gives the same value
            // gameTrialStatus() would return.
            AccountUpgradeConfigResult(
                CommonStatus.TIMEOUT,
                sdkConfigAgent.gameTrialStatus(),
                null
            )
        }

    /**
     * Adapts a GameUserManager.Observer to UserAgent's listener interface. Every event is reported
     * with status OK.
     */
    override fun addObserver(observer: GameUserManager.Observer) {
        val listener = object : AbstractUserStatusListener() {
            // Profile GUID and name are read when the event fires. The name is null if there is no
            // current profile, and the last argument is always null.
            override fun onLogin() {
                val p = userAgent.currentProfile
                observer.onLoginComplete(CommonStatus.OK, userAgent.currentProfileGuid, p?.profileName, null)
            }
            // Profile-change events with changed == false are dropped, so observers only hear
            // about real switches.
            override fun onProfileChange(changed: Boolean) {
                if (changed) {
                    val p = userAgent.currentProfile
                    observer.onProfileChangeComplete(CommonStatus.OK, userAgent.currentProfileGuid, p?.profileName, null)
                }
            }
            // The logout reason is passed as the enum constant's name, for example a constant FOO
            // arrives as the string "FOO".
            override fun onLogout(reason: UserAgent.LogoutReason) =
                observer.onLogoutComplete(CommonStatus.OK, reason.name)
        }
        // The wrapper is recorded before it is registered so removeObserver can find it. Adding
        // the same observer again overwrites its map entry.
        listeners[observer] = listener
        userAgent.addListener(listener)
    }

    override fun getAllProfiles(): Array<UserProfile> = userAgent.allProfiles

    /**
     * The refresh result is reduced to its status code, wrapped in a new NetflixStatus, and a
     * timeout becomes TIMEOUT.
     */
    override suspend fun refreshProfiles(): Status =
        try {
            val refresh = userAgent.refreshProfiles()
            NetflixStatus(refresh.statusCode())
        } catch (e: TimeoutCancellationException) {
            CommonStatus.TIMEOUT
        }

    /**
     * Returns UserAgent's logout status unchanged unless the caller's timeout fires first.
     */
    override suspend fun logout(): Status =
        try {
            userAgent.logoutUser()
        } catch (e: TimeoutCancellationException) {
            CommonStatus.TIMEOUT
        }

    override fun getUserType(): UserType = userAgent.userType

    /**
     * A timeout yields LOGIN_TIMEOUT with every other LoginResult field null.
     */
    override suspend fun loginUser(params: LoginParams): UserAgent.LoginResult =
        try {
            userAgent.loginUser(params)
        } catch (e: TimeoutCancellationException) {
            UserAgent.LoginResult(CommonStatus.LOGIN_TIMEOUT, null, null, null)
        }

    /**
     * Same bridging shape as accountUpgradeConfig, using the registration configuration callback.
     */
    override suspend fun registrationConfig(): RegistrationConfigResult =
        try {
            suspendCancellableCoroutine<RegistrationConfigResult> { cont ->
                userAgent.getNgpRegistrationConfiguration(
                    object : UserAgent.NgpRegistrationConfigCallback {
                        // Success always reports OK together with the registration mutation data.
                        override fun onSuccess(data: NgpRegistrationConfigurationMutation.Data) =
                            cont.resume(
                                RegistrationConfigResult(
                                    CommonStatus.OK,
                                    gameTrialStatus(),
                                    data
                                )
                            )

                        // Failure forwards the callback status with null data.
                        override fun onFail(status: Status) =
                            cont.resume(
                                RegistrationConfigResult(
                                    status,
                                    gameTrialStatus(),
                                    null
                                )
                            )
                    }
                )
            }
        } catch (e: TimeoutCancellationException) {
            // The timeout result still includes the current trial status so callers can show trial
            // information.
            RegistrationConfigResult(
                CommonStatus.TIMEOUT,
                sdkConfigAgent.gameTrialStatus(),
                null
            )
        }

    /**
     * Resolves the login config id from the SDK config, then requests the login configuration for
     * that id. A missing SDK config or id gives a null id string.
     */
    override suspend fun loginConfig(): LoginConfigResult {
        // The SDK config lookup is not covered by the timeout fallback below
        val configId = sdkConfigAgent.fetchSdkConfig()?.loginConfigId
        return try {
            // Suspends until either the success or the failure callback resumes with a
            // LoginConfigResult.
            suspendCancellableCoroutine<LoginConfigResult> { cont ->
                userAgent.getNgpLoginConfiguration(
                    configId?.toString(),
                    object : UserAgent.NgpLoginConfigCallback {
                        // Success pairs OK with the query data and the trial status read at
                        // callback time.
                        override fun onLoginConfigSuccess(data: NgpLoginConfigurationQuery.Data) =
                            cont.resume(
                                LoginConfigResult(
                                    CommonStatus.OK,
                                    gameTrialStatus(),
                                    data
                                )
                            )

                        // Failure keeps the callback's status and drops the data.
                        override fun onLoginConfigFail(status: Status) =
                            cont.resume(
                                LoginConfigResult(
                                    status,
                                    gameTrialStatus(),
                                    null
                                )
                            )
                    }
                )
            }
        } catch (e: TimeoutCancellationException) {
            // Timeout while waiting for the callback maps to TIMEOUT with null data.
            LoginConfigResult(
                CommonStatus.TIMEOUT,
                sdkConfigAgent.gameTrialStatus(),
                null
            )
        }
    }

    /**
     * Continues an existing signup flow identified by flowKey for a returning account, using the
     * same step-callback mapping as the other signup calls.
     */
    override suspend fun signupReturningAccount(flowKey: String): StatusWithFlowState =
        try {
            suspendCancellableCoroutine<StatusWithFlowState> { cont ->
                userAgent.signupReturningAccountContinue(
                    flowKey,
                    object : UserAgent.NgpSignupStepCallback {
                        override fun onComplete(status: Status, state: SignupFlowState?) {
                            cont.resume(StatusWithFlowState(status, state))
                        }
                        override fun onState(state: SignupFlowState?) {
                            cont.resume(StatusWithFlowState(CommonStatus.OK, state))
                        }
                    }
                )
            }
        } catch (e: TimeoutCancellationException) {
            StatusWithFlowState(CommonStatus.TIMEOUT, null)
        }

    /**
     * Moves a guest to a registered guest within the flow named by flowKey, submitting the given
     * registration fields.
     */
    override suspend fun signupGuest2RegisteredGuest(
        flowKey: String,
        fields: NGPSignupRegistrationInputFields
    ): StatusWithFlowState {
        // Only the flow key is logged, not the registration fields.
        Log.i("nf_agent", "signupGuest2RegisteredGuest flowkey $flowKey")
        return try {
            suspendCancellableCoroutine<StatusWithFlowState> { cont ->
                userAgent.signupGuest2RegisteredGuest(
                    flowKey,
                    fields,
                    object : UserAgent.NgpSignupStepCallback {
                        override fun onComplete(status: Status, state: SignupFlowState?) {
                            cont.resume(StatusWithFlowState(status, state))
                        }
                        override fun onState(state: SignupFlowState?) {
                            cont.resume(StatusWithFlowState(CommonStatus.OK, state))
                        }
                    }
                )
            }
        } catch (e: TimeoutCancellationException) {
            StatusWithFlowState(CommonStatus.TIMEOUT, null)
        }
    }

    /**
     * Submits registration fields for the flow named by flowKey. Completion and intermediate
     * states are mapped to StatusWithFlowState as in the other signup steps.
     */
    override suspend fun signupRegistrationSubmit(
        flowKey: String,
        fields: NGPSignupRegistrationInputFields
    ): StatusWithFlowState {
        // Only the flow key is logged, not the submitted fields.
        Log.i("nf_agent", "signupRegistrationSubmit flowkey $flowKey")
        return try {
            suspendCancellableCoroutine<StatusWithFlowState> { cont ->
                userAgent.signupRegistrationSubmit(
                    flowKey,
                    fields,
                    object : UserAgent.NgpSignupStepCallback {
                        override fun onComplete(status: Status, state: SignupFlowState?) {
                            cont.resume(StatusWithFlowState(status, state))
                        }
                        override fun onState(state: SignupFlowState?) {
                            cont.resume(StatusWithFlowState(CommonStatus.OK, state))
                        }
                    }
                )
            }
        } catch (e: TimeoutCancellationException) {
            StatusWithFlowState(CommonStatus.TIMEOUT, null)
        }
    }

    /**
     * Sends the account-confirmation fields for the flow named by flowKey and returns the
     * resulting status and state.
     */
    override suspend fun signupAccountConfirm(
        flowKey: String,
        fields: NGPSignupAccountConfirmInputFields
    ): StatusWithFlowState =
        try {
            suspendCancellableCoroutine<StatusWithFlowState> { cont ->
                userAgent.signupAccountConfirm(
                    flowKey,
                    fields,
                    object : UserAgent.NgpSignupStepCallback {
                        override fun onComplete(status: Status, state: SignupFlowState?) {
                            cont.resume(StatusWithFlowState(status, state))
                        }
                        override fun onState(state: SignupFlowState?) {
                            cont.resume(StatusWithFlowState(CommonStatus.OK, state))
                        }
                    }
                )
            }
        } catch (e: TimeoutCancellationException) {
            StatusWithFlowState(CommonStatus.TIMEOUT, null)
        }

    /**
     * Delegates to the suspending UserAgent call. On timeout it returns an error result with code
     * -1 and a fixed message instead of a status object.
     */
    override suspend fun claimGuestAccount(
        statusProofToken: String,
        removeAdsMembership: Boolean
    ): NetflixResult<String> =
        try {
            userAgent.claimGuestAccount(statusProofToken, removeAdsMembership)
        } catch (e: TimeoutCancellationException) {
            NetflixResult.withError(-1, "claimGuestAccount Timeout occurred")
        }

    /**
     * Starts the registered-guest-to-member signup step. It takes no flow key, unlike the other
     * step calls.
     */
    override suspend fun registeredGuest2Member(): StatusWithFlowState =
        try {
            suspendCancellableCoroutine<StatusWithFlowState> { cont ->
                userAgent.signupRegisteredGuest2Member(
                    object : UserAgent.NgpSignupStepCallback {
                        override fun onComplete(status: Status, state: SignupFlowState?) {
                            cont.resume(StatusWithFlowState(status, state))
                        }
                        override fun onState(state: SignupFlowState?) {
                            cont.resume(StatusWithFlowState(CommonStatus.OK, state))
                        }
                    }
                )
            }
        } catch (e: TimeoutCancellationException) {
            StatusWithFlowState(CommonStatus.TIMEOUT, null)
        }

    /**
     * Maps each observer to the listener registered for it. Entries are added in addObserver and
     * taken out in removeObserver.
     */
    private val listeners = HashMap<GameUserManager.Observer, UserStatusListener>()
    /**
     * Reads the trial status from sdkConfigAgent on each call. The config callbacks call it inside
     * their resume so the value reflects the time of the response.
     */
    fun gameTrialStatus(): NGP_GameTrialStatus =
        sdkConfigAgent.gameTrialStatus()
}
