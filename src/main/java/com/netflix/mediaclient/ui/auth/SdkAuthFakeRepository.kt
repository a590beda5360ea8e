/*
 * Answers every AuthRepository call with fixed, successful-looking values and does no network,
 * storage or context access, so code built on the interface can run with every step passing. It
 * holds no state, so results never change between calls or depend on the arguments.
 * Status-returning methods give CommonStatus.OK with null flow state, and lookups of optional user
 * data give null. The boolean checks are fixed so the user counts as logged in, as having played,
 * and as not at end of trial.
 */
package com.netflix.mediaclient.ui.auth

import android.content.Context

import com.netflix.games.NetflixResult
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.GuestAccountData
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.api.ProfilesResult
import com.netflix.mediaclient.ui.api.StatusWithFlowState
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferType
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SdkAuthFakeRepository : AuthRepository {
    override suspend fun fetchLoginConfig(): AuthRepository.FetchLoginConfigResult {
        // The query data is all null with an empty list, so readers find no login or recaptcha
        // configuration; RecaptchaRequestHandler given such data would report NGP_NO_SITE_KEY.
        return AuthRepository.FetchLoginConfigResult(
            CommonStatus.OK,
            NGP_GameTrialStatus.NONE,
            NgpLoginConfigurationQuery.Data(null, null, null, emptyList())
        )
    }

    override suspend fun fetchRegistrationConfig(): AuthRepository.FetchRegistrationConfigResult {
        // The registration data is null, so consumers see OK but no registration configuration.
        return AuthRepository.FetchRegistrationConfigResult(
            CommonStatus.OK,
            NGP_GameTrialStatus.NONE,
            NgpRegistrationConfigurationMutation.Data(null)
        )
    }

    override fun hasPlayedGame(): Boolean {
        // Fixed true, independent of any play history.
        return true
    }

    override suspend fun getLocalizedNetflixGamesLogo(): String? {
        return null
    }

    override suspend fun isProfileReadyToUse(): Boolean {
        return true
    }

    /**
     * Ignores loginParams, so any credentials succeed.
     */
    override suspend fun login(loginParams: LoginParams): StatusWithFlowState {
        return StatusWithFlowState(
            CommonStatus.OK,
            null
        )
    }

    override suspend fun logout() {
        // do nothing, this is the fake repository
    }

    /**
     * Both arguments are ignored; the result carries a fixed non-null string as its first value
     * and null as its second.
     */
    override suspend fun claimGuestAccount(
        guestPlayerId: String,
        userChoseGuestForTransfer: Boolean
    ): NetflixResult<String> {
        return NetflixResult(
            "some string",
            null
        )
    }

    override fun getGuestAccountData(): GuestAccountData? {
        return null
    }

    override fun getUserType(): UserType? {
        return null
    }

    /**
     * A cold flow: each collector receives a single true, then completion, with no later updates.
     */
    override fun loggedInsStatusFlow(): Flow<Boolean> {
        return flow {
            emit(true)
        }
    }

    /**
     * Null for every context.
     */
    override suspend fun getCurrentClientId(context: Context): String? {
        return null
    }

    override fun endOfTrialAccepted(context: Context) {
        // do nothing, this is the fake repository
    }

    override fun isEndOfTrial(context: Context): Boolean {
        return false
    }

    override fun fetchLastSignupFlowState(): SignupFlowState? {
        return null
    }

    /**
     * Echoes the given inputFields back with OK, the same as signupRegistrationSubmit, so callers
     * see their own input as accepted.
     */
    override suspend fun signupGuest2RegisteredGuest(
        flowKey: String,
        inputFields: NGPSignupRegistrationInputFields
    ): AuthRepository.FetchRegistrationSubmitResult {
        return AuthRepository.FetchRegistrationSubmitResult(
            CommonStatus.OK,
            inputFields,
            null
        )
    }

    override suspend fun signupRegisteredGuest2Member(): StatusWithFlowState {
        return StatusWithFlowState(CommonStatus.OK, null)
    }

    /**
     * Fixed false, even though fetchGuestTransferType still returns a concrete type.
     */
    override fun shouldShowAccountTransfer(): Boolean {
        return false
    }

    override fun fetchGuestTransferType(): TransferType {
        return TransferType.GUEST_TO_MEMBER
    }

    override suspend fun signupCreateGuestAccount(): StatusWithFlowState {
        return StatusWithFlowState(CommonStatus.OK, null)
    }

    override suspend fun signupRegistrationSubmit(
        flowKey: String,
        inputFields: NGPSignupRegistrationInputFields
    ): AuthRepository.FetchRegistrationSubmitResult {
        return AuthRepository.FetchRegistrationSubmitResult(
            CommonStatus.OK,
            inputFields,
            null
        )
    }

    override suspend fun signupAccountConfirm(
        flowKey: String,
        ngpSignupConfirmInputFields: NGPSignupAccountConfirmInputFields
    ): StatusWithFlowState {
        return StatusWithFlowState(CommonStatus.OK, null)
    }

    override suspend fun signupReturningAccountContinue(flowKey: String): StatusWithFlowState {
        return StatusWithFlowState(CommonStatus.OK, null)
    }

    /**
     * OK status with an empty list, so callers see success but no profiles to pick.
     */
    override suspend fun getProfilesList(): ProfilesResult {
        return ProfilesResult(CommonStatus.OK, emptyList(), null)
    }

    override suspend fun refreshProfiles(): Status {
        return CommonStatus.OK
    }

    /**
     * Ignores the guid and pin, so any pin is accepted.
     */
    override suspend fun selectProfile(profileGuid: String, pin: String): UserAgent.SelectProfileResult {
        return UserAgent.SelectProfileResult(CommonStatus.OK, null)
    }
}
