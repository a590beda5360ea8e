/*
 * Two signup steps, each run as a coroutine on the user agent that sends one GraphQL mutation and
 * reports the outcome to a NgpSignupStepCallback. The guest step prepares MSL, creates a guest
 * account with user tokens, and signs the agent in to it. It flushes logging only when that
 * sign-in succeeds. The returning-account step just forwards the signup flow state that the server
 * returns for a flow key. Both steps turn a thrown request into a failure with no flow state.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.service.logging.LoggingAgent
import com.netflix.mediaclient.service.msl.MSLAgent
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupCreateGuestAccountMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupReturningAccountContinueMutation
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize
import kotlinx.coroutines.launch

/**
 * Creates a guest account for the player (NgpSignupCreateGuestAccount) and signs the user agent in
 * to it; the signup flow goes on from the state that the server answers.
 */
class CreateGuestAccountWorkflow(
    private val userAgent: UserAgentImpl,
    private val msl: MSLAgent,
    private val clLogger: ClLogger,
    private val loggingAgent: LoggingAgent,
) {
    /**
     * Returns at once; the outcome arrives later through the callback, from the coroutine launched
     * in the user agent's scope.
     */
    fun start(callback: UserAgent.NgpSignupStepCallback) {
        userAgent.launch {
            // MSL is prepared before the mutation, which is sent with user tokens.
            AccountSignIn.prepare(msl)
            val result = try {
                userAgent.graphQLRepository.mutate(
                    NgpSignupCreateGuestAccountMutation(ProfileIconSize.SQUARE_320, userAgent.currentAppLanguage),
                    withUserTokens = true,
                ).data?.ngpSignupGuestAccount
            } catch (e: Exception) {
                Log.w(TAG, e, "guest account creation failed")
                callback.onSignupStepFail(AccountSignIn.failureOf(null, e), null)
                return@launch
            }
            val account = result?.account?.accountFields
            // A missing payload and a payload without account fields both count as no guest
            // created; the flow state is still passed on whenever the payload exists.
            if (result == null || account == null) {
                callback.onSignupStepFail(CommonStatus.GUEST_ACCOUNT_NOT_CREATED, result?.signupFlowState)
                return@launch
            }
            val status = AccountSignIn.signIn(userAgent, msl, account)
            if (status.isSucceeded) {
                // Logging is flushed only after a successful sign-in, and before the caller hears
                // of the success.
                loggingAgent.flush()
                callback.onSignupStepSuccess(result.signupFlowState)
            } else {
                // A failed sign-in still forwards the flow state that the server answered with.
                callback.onSignupStepFail(status, result.signupFlowState)
            }
        }
    }

    private companion object {
        const val TAG = "nf_create_guest"
    }
}

/**
 * The returning-account step of signup (NgpSignupReturningAccountContinue): the player goes on with
 * the account that the server found for them.
 */
class ReturningAccountContinueWorkflow(
    private val userAgent: UserAgentImpl,
    private val msl: MSLAgent,
    private val clLogger: ClLogger,
) {
    fun proceed(flowKey: String, callback: UserAgent.NgpSignupStepCallback) {
        userAgent.launch {
            val state = try {
                userAgent.graphQLRepository.mutate(
                    NgpSignupReturningAccountContinueMutation(flowKey, userAgent.currentAppLanguage),
                ).data?.ngpSignupReturningAccountContinue?.signupFlowState
            } catch (e: Exception) {
                Log.w(TAG, e, "returning account step failed")
                callback.onSignupStepFail(AccountSignIn.failureOf(null, e), null)
                return@launch
            }
            // A response without a flow state is treated as a bad response and reported with a
            // fixed status code and no state.
            if (state == null) callback.onSignupStepFail(NetflixStatus(StatusCode.NGP_SIGNUP_ACCOUNT_CONTINUE_BAD_RESPONSE), null)
            else callback.onSignupStepSuccess(state)
        }
    }

    private companion object {
        const val TAG = "nf_returning_account"
    }
}
