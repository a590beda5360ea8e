/*
 * Sends the account-confirm GraphQL mutation built from the flow id, the input fields, a square
 * 320 image size and the client id, and turns the reply into a sealed result instead of throwing.
 * execute() yields Success only when the reply holds both a flow state and an account. A reply
 * missing either one yields Failure with the missing-data status and no event. Any thrown
 * exception is logged, reported as an identity ErrorOccurred event and mapped to a network or
 * bad-response status. collect() then recasts SignupResult into the Result form for its caller.
 */
package com.netflix.mediaclient.service.user.signup

import android.content.Context
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogEntry
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus as BasicStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.CommonStatus as StatusConstants
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository as GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.Sysconf as NgpSignupAccountConfirmMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize as ImageSize
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields

/**
 * Each instance holds the arguments for one mutation, and each call to execute sends it again.
 */
class SignupAccountConfirmRequest(
    private val context: Context,
    private val graphQlClient: GraphQlClient,
    private val flowId: String,
    private val clientId: String,
    private val inputFields: NGPSignupAccountConfirmInputFields
) {

    /**
     * Success keeps both fields nullable, but execute only builds it through Factory.success,
     * which refuses a null flow state.
     */
    sealed interface SignupResult {
        data class Success(
            val signupFlowState: SignupFlowState?,
            val accountFields: AccountFields?
        ) : SignupResult

        object Factory {
            fun success(signupFlowState: SignupFlowState?, accountFields: AccountFields?): SignupResult {
                // A null flow state becomes a Failure with the missing-data status rather than a
                // Success, so every Success built here carries a flow state.
                if (signupFlowState == null) {
                    Log.error(getLogTag(), "NgpSignupAccountConfirmMutation signupFlowState is missing")
                    return Failure(StatusConstants.ACCOUNT_CONFIRM_MISSING_DATA, null)
                }
                Log.debug(getLogTag(), "NgpSignupAccountConfirmMutation signupFlowState: $signupFlowState")
                return Success(signupFlowState, accountFields)
            }

            /**
             * The flow state is always dropped here, so exception failures reach callers with a
             * null state.
             */
            fun failure(status: Status): SignupResult {
                Log.error(getLogTag(), "NgpSignupAccountConfirmMutation: onFailure $status")
                return Failure(status, null)
            }
        }

        data class Failure(val status: Status, val signupFlowState: SignupFlowState?) : SignupResult
    }

    /**
     * A reply that has a flow state but lacks the account still fails, and it carries a null state
     * rather than the one received.
     */
    suspend fun execute(): SignupResult = try {
        val data = graphQlClient.mutate(
            NgpSignupAccountConfirmMutation(
                flowId,
                inputFields,
                ImageSize.SQUARE_320,
                clientId
            )
        ).data
        // Both the flow state and the account have to be present for a usable response.
        if (data?.ngpSignupAccountConfirm?.signupFlowState != null && data?.ngpSignupAccountConfirm?.account != null) {
            SignupResult.Factory.success(
                data!!.ngpSignupAccountConfirm?.signupFlowState,
                data!!.ngpSignupAccountConfirm?.account?.accountFields
            )
        } else {
            Log.error(getLogTag(), "NgpSignupAccountConfirmMutation is missing data")
            SignupResult.Failure(StatusConstants.ACCOUNT_CONFIRM_MISSING_DATA, null)
        }
    } catch (e: Exception) {
        val entry = LogEntry()
        entry.setMessage("Exception during execute")
        entry.setThrowable(e)
        // The tag falls back to the class tag that the companion supplies when the entry has none.
        val tag = entry.getTag() ?: getLogTag()
        if (entry.getThrowable() != null) {
            Log.exception(tag, entry.getThrowable()!!, entry.getMessage())
        } else if (entry.getMessage() != null) {
            Log.error(tag, entry.getMessage()!!)
        }
        // An ApolloNetworkException maps to NETWORK_ERROR, and any other exception, including one
        // thrown while the reply is read, maps to the bad-response code.
        val status = if (e is ApolloNetworkException) StatusCode.NETWORK_ERROR else StatusCode.NGP_SIGNUP_ACCOUNT_CONFIRM_BAD_RESPONSE
        // The event records the status name and string form, plus the session id and SDK type read
        // from NetflixPlatformProvider at failure time.
        Logger.logEvent(
            ErrorOccurred(
                null,
                ErrorType.identity,
                null,
                ErrorDetails(status.name, status.toString(), null, null, null),
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null
            )
        )
        SignupResult.Factory.failure(BasicStatus(status))
    }

    /** The account-confirm workflow's form of the outcome: the confirmed account's fields, or the failure. */
    sealed interface Result {
        /**
         * Found requires a non-null state, while the confirmed account's fields may still be null.
         */
        data class Found(val fields: AccountFields?, val state: SignupFlowState) : Result

        data class Failure(val status: Status, val state: SignupFlowState?) : Result
    }

    /**
     * The !! holds because a Success from execute always passed the null check in Factory.success.
     */
    suspend fun collect(): Result = when (val result = execute()) {
        is SignupResult.Success -> Result.Found(result.accountFields, result.signupFlowState!!)
        is SignupResult.Failure -> Result.Failure(result.status, result.signupFlowState)
    }

    /**
     * LogTag gives the getLogTag() value that every log call in this class uses.
     */
    companion object : LogTag("nf_signupAccountConfirmRequest")
}
