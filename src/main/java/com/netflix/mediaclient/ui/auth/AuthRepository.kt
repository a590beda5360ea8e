/*
 * Contract between the sign-in screens and the account backend. Every network step is a suspend
 * function. The result classes bundle a Status with what the step returned, and config fetches
 * also carry the game's trial status. Signup steps all return StatusWithFlowState, whose flow
 * state tells the screen which step comes next.
 */
package com.netflix.mediaclient.ui.auth

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.GuestAccountData
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.api.ProfilesResult
import com.netflix.mediaclient.ui.api.StatusWithFlowState
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferType
import com.netflix.mediaclient.ui.auth.login.phone.PhoneCode
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import kotlinx.coroutines.CoroutineScope

/**
 * What the sign-in, welcome, account-transfer, copy-link and menu screens ask of the signed-in
 * user's account: login, signup steps, profiles, guest transfer and logout.
 */
interface AuthRepository {
    /**
     * Config results carry the trial status next to the data, so the screen learns both from one
     * call; data is null on failure.
     */
    class FetchLoginConfigResult(
        val status: Status,
        val gameTrialStatus: NGP_GameTrialStatus?,
        val data: NgpLoginConfigurationQuery.Data?,
    )

    class FetchRegistrationConfigResult(
        val status: Status,
        val gameTrialStatus: NGP_GameTrialStatus?,
        val data: NgpRegistrationConfigurationMutation.Data?,
    )

    class FetchRegistrationSubmitResult(
        val status: Status,
        val inputFields: NGPSignupRegistrationInputFields,
        val flowState: SignupFlowState?,
    )

    /** The countries that a phone number can be entered for, and the one to preselect. */
    class LoginCLCSConfig(
        val countries: List<PhoneCode>,
        val defaultCountryPhoneCode: PhoneCode,
    )

    /** Where the sign-in flow goes once the user has signed out. */
    class SignOutResult(
        val status: Status,
        val flow: SdkAuthViewModel.AuthFlow,
    )

    /**
     * Runs when the sign-in flow is entered; scope lets an implementation launch work tied to the
     * caller.
     */
    suspend fun startup(scope: CoroutineScope)

    suspend fun fetchLoginConfig(): FetchLoginConfigResult

    /**
     * Null means no country list is available, so no phone-number entry can be offered.
     */
    suspend fun getLoginCLCSConfig(): LoginCLCSConfig?

    suspend fun fetchRegistrationConfig(): FetchRegistrationConfigResult

    /**
     * Login may answer with a signup flow state as well as a status, when the account still has
     * signup steps to do.
     */
    suspend fun login(loginParams: LoginParams): StatusWithFlowState

    /**
     * flowKey ties each step to the signup that the previous step's flow state belongs to.
     */
    suspend fun register(flowKey: String, inputFields: NGPSignupRegistrationInputFields): StatusWithFlowState

    suspend fun confirmAccountFound(flowKey: String): StatusWithFlowState

    suspend fun confirmTrial(flowKey: String, inputFields: NGPSignupAccountConfirmInputFields): StatusWithFlowState

    suspend fun signupCreateGuestAccount(): StatusWithFlowState

    suspend fun signupRegisteredGuest2Member(): StatusWithFlowState

    /**
     * Not suspending: it reads the state kept from an earlier step and makes no request.
     */
    fun fetchLastSignupFlowState(): SignupFlowState?

    fun isEndOfTrial(context: Context): Boolean

    /**
     * Records that the end-of-trial notice was seen, so isEndOfTrial turns false afterwards.
     */
    fun endOfTrialAccepted(context: Context)

    suspend fun isProfileReadyToUse(): Boolean

    suspend fun fetchProfilesList(): ProfilesResult

    suspend fun getProfilesList(): ProfilesResult

    suspend fun refreshProfilesList(): Status

    fun getUserType(): UserType?

    fun hasPlayedGame(): Boolean

    suspend fun getLocalizedNetflixGamesLogo(): String?

    suspend fun fetchAutoLoginToken(): String?

    fun shouldShowAccountTransfer(): Boolean

    fun fetchGuestTransferType(): TransferType

    fun getGuestAccountData(): GuestAccountData?

    suspend fun claimGuestAccount(guestAccountId: String, shouldUseGuestProgress: Boolean): NetflixResult<String>

    /**
     * signOut tells the caller where the flow restarts, while logout hands the status and message
     * to a callback instead.
     */
    suspend fun signOut(): SignOutResult

    /** [onResult] gets the logout status and the server's message, if any. */
    suspend fun logout(onResult: (Status, String?) -> Unit)
}
