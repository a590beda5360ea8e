/*
 * Sends a signup "navigate back" GraphQL mutation built from two keys and hands the outcome to a
 * UserAgent.NgpSignupStepCallback. execute launches the call in a coroutine on the IO dispatcher,
 * so the callback runs on an IO thread rather than the caller's. A returned response goes to
 * handleResponse, which checks the data and its nested signupFlowState before calling onSuccess or
 * onFailure. A thrown exception goes to handleFailure, which logs an ErrorOccurred analytics event
 * before calling onFailure.
 */
package com.netflix.mediaclient.service.user.signup

import android.content.Context
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus as BasicStatus
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository as GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupNavigateBackMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds the two mutation arguments and the callback, and each execute call starts a new request
 * with them.
 */
class SignupNavigateBackRequest(
    private val context: Context,
    val graphQlSet: GraphQLClient,
    val firstKey: String,
    val secondKey: String,
    private val callback: UserAgent.NgpSignupStepCallback
) {
    // Runs the navigate-back mutation on the IO dispatcher and reports the outcome to the callback.
    fun execute() {
        // execute returns at once, and the request and callback run later on the IO pool.
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        coroutineScope.launch {
            try {
                val input = NgpSignupNavigateBackMutation(
                    firstKey,
                    secondKey
                )
                val response = graphQlSet.execute(input)
                handleResponse(this@SignupNavigateBackRequest, response.data)
            } catch (exception: Exception) {
                Log.error("nf_signupNavigateBack", "Exception ${exception.localizedMessage}")
                // Any exception from the try block lands here, including one thrown by the
                // callback inside handleResponse. Only ApolloNetworkException becomes
                // NETWORK_ERROR, and any other exception keeps the bad-response code.
                var error = StatusCode.NGP_SIGNUP_NAVIGATE_BACK_BAD_RESPONSE
                if (exception is ApolloNetworkException) {
                    error = StatusCode.NETWORK_ERROR
                }
                handleFailure(
                    this@SignupNavigateBackRequest,
                    BasicStatus(error),
                    null
                )
            }
        }
    }

    companion object {
        /**
         * Treats missing data as a failure with CommonStatus.UNEXPECTED_RESPONSE. Unlike
         * handleFailure, these failure branches log locally but send no analytics event.
         */
        fun handleResponse(
            reset: SignupNavigateBackRequest,
            metric: NgpSignupNavigateBackMutation.Data?
        ) {
            if (metric == null) {
                Log.error(
                    "nf_signupNavigateBack",
                    "NgpSignupNavigateBackMutation is missing data"
                )
                reset.callback.onFailure(
                    CommonStatus.UNEXPECTED_RESPONSE,
                    null
                )
                return
            }
            // The safe call means a null ngpSignupNavigateBack and a null signupFlowState both
            // take the failure branch below.
            val signupFlowState = metric.ngpSignupNavigateBack?.signupFlowState
            if (signupFlowState == null) {
                Log.error("nf_signupNavigateBack", "NgpSignupNavigateBackMutation is missing")
                reset.callback.onFailure(
                    CommonStatus.UNEXPECTED_RESPONSE,
                    null
                )
                return
            }
            Log.debug(
                "nf_signupNavigateBack",
                "NgpSignupNavigateBackMutation signupFlowState:$signupFlowState"
            )
            reset.callback.onSuccess(signupFlowState)
        }

        fun handleFailure(
            reset: SignupNavigateBackRequest,
            status: Status,
            state: SignupFlowState?
        ) {
            Log.error(
                "nf_signupNavigateBack",
                "NgpSignupNavigateBackMutation: onFailure $status"
            )
            // The error details carry the status code's name and its numeric value as a string,
            // for example NETWORK_ERROR with its value. The event also carries the game play
            // session id and SDK type from NetflixPlatformProvider.
            Logger.logEvent(
                ErrorOccurred(
                    null,
                    ErrorType.identity,
                    null,
                    ErrorDetails(
                        status.statusCode.name,
                        status.statusCode.value.toString(),
                        null,
                        null,
                        null
                    ),
                    NetflixPlatformProvider.getGamePlaySessionId(),
                    NetflixPlatformProvider.getGameSdkType(),
                    null
                )
            )
            // The callback gets the same status that was logged, with a null second argument.
            reset.callback.onFailure(status, null)
        }

    }
}
