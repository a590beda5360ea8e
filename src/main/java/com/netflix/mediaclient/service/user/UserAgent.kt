package com.netflix.mediaclient.service.user

import com.netflix.games.NetflixResult
import com.netflix.games.player.access.SsoFlowResult
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest

/**
 * Contract for the signed-in user's session: state, profiles, login and logout, and the NGP signup
 * and configuration steps. Long calls either suspend or report through one of the nested callback
 * interfaces.
 */
interface UserAgent : Agent, UserAgentValues {
    fun addListener(listener: UserStatusListener)

    /**
     * @return the [MSLUserCredentialRegistry] of the current user
     */
    fun getMSLUserCredentialRegistry(): MSLUserCredentialRegistry

    /**
     * Logs out the user.
     *
     * @return A [Status] representing a result of the operation.
     */
    suspend fun logoutUser(): Status?

    // Claims the guest account with the given player id.
    suspend fun claimGuestAccount(guestPlayerId: String, userChoseGuestForTransfer: Boolean): NetflixResult<String>

    fun removeListener(listener: UserStatusListener)
    // Starts and awaits completion of the SSO flow.
    suspend fun startSsoFlow(): SsoFlowResult

    /**
     * This is called whenever gamerAccessToken is renewed
     */
    fun onGamerAccessTokenRenewed(renewedGamerAccessToken: String?)

    /**
     * Takes no arguments, so the decision comes only from the agent's current state.
     */
    fun shouldShowProfileGateOrMenu(): Boolean
    suspend fun acknowledgeModerationWarningForCurrentProfile(enforcementId: String): NetflixResult<String>

    /* Represents a state of the user from the UserAgent point of view. */
    enum class UserState {
        /* User is not signed in to the application. */
        NotSignedIn,

        /* User is signed onto the application. */
        SignedIn,

        /* User is signed onto the application and has to select a profile. */
        SignedInForceSelectProfile,

        /* User is signed onto the application, but needs to accept the latest ToS. */
        SignedInAwaitTos,

        /* User is signed onto the application, but needs to finish the signup flow. */
        SignedInAwaitFinishSignup
    }

    /* Defines the reason a logout was triggered. */
    enum class LogoutReason(val value: String) {
        /**
         * Each reason's value repeats the constant's name exactly.
         */
        UserInitiated("UserInitiated"),
        NgpAccessDeniedLogout("NgpAccessDeniedLogout"),
        NgpAccessDeniedLogoutSuggested("NgpAccessDeniedLogoutSuggested"),
        MSL("MSL"),
        SharedLogout("SharedLogout");

        fun getReasonName(): String = value
    }

    /**
     * status is always set; the profile fields and flowState may be null, for example when the
     * login does not reach a profile.
     */
    data class LoginResult(
        val status: Status,
        val profileId: String?,
        val profileName: String?,
        val flowState: SignupFlowState?
    )

    /**
     * isColdStart defaults to false. The result always has a StatusCode, but accountData may be
     * null.
     */
    suspend fun refreshProfiles(isColdStart: Boolean = false): RefreshAccountResult

    suspend fun loginUser(loginParams: LoginParams): LoginResult

    /**
     * Sets the preferred app language.
     */
    fun setPreferredLanguage(preferredLanguage: String)

    /**
     * Both the profile id and the PIN may be null. The result's localizedMessage defaults to null
     * when no message is supplied.
     */
    suspend fun selectProfile(profileId: String?, pin: String?): SelectProfileResult

    /**
     * Store the guestAuthCode
     */
    fun storeGuestAuthCode(guestAuthCode: String)

    /**
     * Get MSLUserCredentialRegistry for the given profile
     */
    fun getMSLUserCredentialRegistry(profileId: String?): MSLUserCredentialRegistry?

    /**
     * Performs a shared logout.
     */
    suspend fun requestSharedLogout(): Status?

    /**
     * One time clean up of user data.
     */
    fun oneTimeDeleteUserData(): Boolean

    /**
     * Requests a logout from MSL.
     */
    fun requestMslLogout()

    suspend fun setHandle(handle: String): SetHandleRequest.Result
    /**
     * Unlike logoutUser and requestSharedLogout, this always returns a non-null Status.
     */
    suspend fun requestNgpAccessLogout(reason: LogoutReason): Status

    // Checks whether a shared logout should be performed for the given account.
    suspend fun performSharedLogoutCheck(accountGuid: String): Boolean

    /**
     * gameId may be null. The result arrives through exactly one of the callback's two methods
     * rather than as a return value.
     */
    fun getNgpLoginConfiguration(gameId: String?, callback: NgpLoginConfigCallback)

    /**
     * Both outcomes may carry a null SignupFlowState. In the workflows here, an exception thrown
     * from onSignupStepSuccess is caught and logged, while onSignupStepFail is called without a
     * guard.
     */
    interface NgpSignupStepCallback {
        fun onSignupStepSuccess(state: SignupFlowState?)
        fun onSignupStepFail(status: Status, state: SignupFlowState?)

        // The signup requests report under these names.
        fun onSuccess(state: SignupFlowState?) = onSignupStepSuccess(state)

        fun onFailure(status: Status, state: SignupFlowState?) = onSignupStepFail(status, state)
    }

    fun getNgpAccountUpgradeConfiguration(callback: NgpAccountUpgradeConfigCallback)

    /**
     * Only this step takes the locale as a parameter; the submit workflows read it from
     * currentAppLanguage themselves.
     */
    fun signupNavigateBack(flowKey: String, locale: String, callback: NgpSignupStepCallback)
    fun signupReturningAccountContinue(flowKey: String, callback: NgpSignupStepCallback)
    fun signupRegistrationSubmit(
        flowKey: String,
        inputFields: NGPSignupRegistrationInputFields,
        callback: NgpSignupStepCallback
    )

    fun signupAccountConfirm(
        flowKey: String,
        ngpSignupConfirmInputFields: NGPSignupAccountConfirmInputFields,
        callback: NgpSignupStepCallback
    )

    fun signupGuest2RegisteredGuest(
        flowKey: String,
        inputFields: NGPSignupRegistrationInputFields,
        callback: NgpSignupStepCallback
    )

    /**
     * Takes neither a flow key nor input fields, unlike the other signup steps.
     */
    fun signupCreateGuestAccount(callback: NgpSignupStepCallback)
    fun signupRegisteredGuest2Member(callback: NgpSignupStepCallback)
    interface NgpLoginConfigCallback {
        fun onLoginConfigSuccess(response: NgpLoginConfigurationQuery.Data)
        fun onLoginConfigFail(res: Status)
    }

    interface NgpRegistrationConfigCallback {
        fun onRegistrationConfigSuccess(data: NgpRegistrationConfigurationMutation.Data)
        fun onRegistrationConfigFail(status: Status)
    }

    interface NgpAccountUpgradeConfigCallback {
        fun onAccountUpgradeConfigSuccess(result: NgpAccountUpgradeMutation.Data)
        fun onAccountUpgradeConfigFail(status: Status)
    }

    fun getNgpRegistrationConfiguration(callback: NgpRegistrationConfigCallback)
    data class RefreshAccountResult(
        val statusCode: StatusCode,
        val accountData: AccountData?
    )

    data class SelectProfileResult(
        val status: Status,
        val profile: UserProfile?,
        val localizedMessage: String? = null
    )

    /**
     * @return data of the guest account, or null
     */
    fun getGuestAccountData(): GuestAccountData?
    companion object {
        const val NAME = "UserAgent"
        // Placeholder user id that signup workflows write into the MSL registry when the session
        // user is not a guest.
        const val TEMP_PROFILE_ID = "TEMP_PROFILE_ID"
    }
}
