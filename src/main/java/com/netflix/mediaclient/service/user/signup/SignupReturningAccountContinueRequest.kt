/*
 * Sends the returning-account-continue mutation on a background coroutine and reports the outcome
 * through the Listener callbacks instead of a return value. start() launches the request,
 * handleData checks the reply, and any thrown exception goes to handleFailure. Only that exception
 * path logs an identity ErrorOccurred event. Callbacks run on a Dispatchers.IO thread, so a
 * listener that touches UI must switch threads itself.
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
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.CommonStatus as StatusConstants
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupReturningAccountContinueMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SignupReturningAccountContinueRequest(
    private val context: Context,
    val graphQlClient: GraphQlClient,
    val requestName: String,
    val logTag: String,
    private val listener: Listener
) {

    /**
     * Every failure path shown passes a null flow state to onFailure, and onSuccess only ever
     * receives a non-null one.
     */
    interface Listener {
        fun onSuccess(signupFlowState: SignupFlowState?)
        fun onFailure(status: Status, signupFlowState: SignupFlowState?)
    }

    /**
     * The scope is created inline and never stored, so this class cannot cancel the request, and
     * each call sends another mutation.
     */
    fun start() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The mutation takes requestName and logTag as its arguments, and the request is
                // sent with cacheValidator set to true.
                handleData(graphQlClient.mutate(NgpSignupReturningAccountContinueMutation(requestName, logTag), cacheValidator = true).data)
            } catch (e: Exception) {
                Log.error("nf_signupReturningAccountContinueRequest", "Exception ${e.localizedMessage}")
                val status = StatusCode.NGP_SIGNUP_ACCOUNT_CONTINUE_BAD_RESPONSE
                // An ApolloNetworkException maps to NETWORK_ERROR, and any other exception maps to
                // the bad-response code.
                handleFailure(BasicStatus(if (e is ApolloNetworkException) StatusCode.NETWORK_ERROR else status), null)
            }
        }
    }

    /**
     * Both missing-data cases, a null reply or a null continue flow state, report
     * ACCOUNT_CONTINUE_MISSING_DATA without logging an event.
     */
    private fun handleData(data: NgpSignupReturningAccountContinueMutation.Data?) {
        if (data == null) {
            Log.error("nf_signupReturningAccountContinueRequest", "NgpSignupReturningAccountContinueMutation is missing data")
            listener.onFailure(StatusConstants.ACCOUNT_CONTINUE_MISSING_DATA, null)
            return
        }
        // also returns the non-null flow state, so the run branch after ?: runs only when the
        // chain is null.
        data.signupReturningAccountContinue?.signupFlowState?.also {
            Log.debug("nf_signupReturningAccountContinueRequest", "NgpSignupReturningAccountContinueMutation signupFlowState:$it")
            listener.onSuccess(it)
        } ?: run {
            Log.error("nf_signupReturningAccountContinueRequest", "NgpSignupReturningAccountContinueMutation is missing")
            listener.onFailure(StatusConstants.ACCOUNT_CONTINUE_MISSING_DATA, null)
        }
    }

    /**
     * The status passed in is forwarded as is, but the listener always receives a null flow state
     * from this method.
     */
    private fun handleFailure(status: Status, signupFlowState: SignupFlowState?) {
        Log.error("nf_signupReturningAccountContinueRequest", "NgpSignupReturningAccountContinueMutation: onFailure $status")
        // ErrorDetails holds the status code's name and its numeric value as a string.
        Logger.logEvent(
            ErrorOccurred(
                null,
                ErrorType.identity,
                null,
                ErrorDetails(status.statusCode.name, status.statusCode.value.toString(), null, null, null),
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null
            )
        )
        listener.onFailure(status, null)
    }

    companion object
}
