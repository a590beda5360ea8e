package com.netflix.mediaclient.service.user

import com.netflix.games.NetflixResult
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.AccountUpgradeConfigResult
import com.netflix.mediaclient.ui.api.LoginConfigResult
import com.netflix.mediaclient.ui.api.RegistrationConfigResult
import com.netflix.mediaclient.ui.api.StatusWithFlowState
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields

/**
 * Login, signup, token and profile operations are suspend functions that return their outcome; the
 * Listener callbacks are a separate notification path registered through addListener.
 */
interface GameUserManager : Agent {

    /**
     * Listener with empty default callbacks.
     */
    abstract class ListenerAdapter : Listener {
        /**
         * Every override is empty, so a subclass implements only the callbacks it needs and any
         * other event is silently ignored.
         */
        override fun onLoginComplete(status: Status, profileId: String?, name: String?, flowState: SignupFlowState?) {}
        override fun onLogoutComplete(status: Status, message: String?) {}
        override fun onProfileChangeComplete(status: Status, userId: String?, name: String?, localizedMessage: String?) {}
        /**
         * These two hooks are not declared on Listener, so code holding only a Listener reference
         * cannot call them; they are reachable only through a ListenerAdapter type.
         */
        open fun onRefreshProfilesComplete(status: Status) {}
        open fun onLoginConfigResponse(status: Status, response: NgpLoginConfigurationQuery.Data?) {}
    }

    interface Listener {

        /**
         * Login completion callback.
         *
         * @param status The operation outcome.
         * @param profileId Id of the user profile.
         * @param name Name of the user.
         * @param flowState Signup flow state.
         */
        fun onLoginComplete(status: Status, profileId: String?, name: String?, flowState: SignupFlowState?)

        /**
         * Logout completion callback.
         *
         * @param status The operation outcome.
         * @param message Optional message.
         */
        fun onLogoutComplete(status: Status, message: String?)

        /**
         * Profile change completion callback.
         *
         * @param status The operation outcome.
         * @param userId Id of the user.
         * @param name Name of the profile.
         * @param localizedMessage Optional localized message.
         */
        fun onProfileChangeComplete(status: Status, userId: String?, name: String?, localizedMessage: String?)
    }

    /**
     * Logs in using the given parameters.
     */
    suspend fun login(params: LoginParams): UserAgent.LoginResult

    fun addListener(listener: Listener)
    fun removeListener(listener: Listener)

    suspend fun registerSignup(token: String, registrationInputField: NGPSignupRegistrationInputFields): StatusWithFlowState

    suspend fun fetchRegistrationConfig(): RegistrationConfigResult
    suspend fun fetchAccountUpgradeConfig(): AccountUpgradeConfigResult

    suspend fun confirmAccount(token: String, confirmInputField: NGPSignupAccountConfirmInputFields): StatusWithFlowState
    suspend fun verifyToken(token: String): StatusWithFlowState
    /**
     * The result type is nullable, so a successful NetflixResult may still carry no string.
     */
    suspend fun requestToken(email: String, multiAccount: Boolean): NetflixResult<String?>

    suspend fun submitRegistration(email: String, registrationInputField: NGPSignupRegistrationInputFields): StatusWithFlowState

    suspend fun fetchLoginConfig(): LoginConfigResult

    suspend fun signOut(): Status

    suspend fun getLoginState(): StatusWithFlowState

    /**
     * May be null, like guestAccount, profile and profiles below; callers must handle the absent
     * case.
     */
    val userType: UserType?

    /**
     * @return Data pertaining to a guest account.
     */
    val guestAccount: GuestAccountData?

    /**
     * @return Status of the operation.
     */
    suspend fun refreshStatus(): Status

    /**
     * @return Status of the operation and user state.
     */
    suspend fun getStatus(): StatusWithFlowState

    val profile: UserProfile?

    val profiles: Array<UserProfile>?

    /**
     * Switch profile for the user
     */
    suspend fun switchProfile(profileId: String, password: String?): UserAgent.SelectProfileResult

}
