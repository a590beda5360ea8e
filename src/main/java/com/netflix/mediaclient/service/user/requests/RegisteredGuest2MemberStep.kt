/*
 * Turns a registered guest into a member by sending a GraphQL mutation built from the token, then
 * reports the outcome to the callback. start launches the request on the IO dispatcher and returns
 * at once. handleResponse passes a returned signup flow state to onSuccess, or reports
 * MISSING_DATA to onFailure when no state came back. Thrown exceptions go to reportFailure, which
 * maps them to a status, records an identity error event and calls onFailure. Every callback runs
 * on the IO dispatcher's thread, because nothing switches context before the callback is called.
 */
package com.netflix.mediaclient.service.user.requests

import android.content.Context
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.CommonStatus as StatusConstants
import com.netflix.mediaclient.android.app.NetflixStatus as StatusResult
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository as GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupRegisteredGuest2MemberMutation as RegisterGuestMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RegisteredGuest2MemberStep(private val context: Context, val client: GraphQlClient, val token: String, private val callback: UserAgent.NgpSignupStepCallback) {
    fun start() {
        // Each call creates a new scope that nothing keeps or cancels, so calling start twice
        // sends the mutation twice.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val register = RegisterGuestMutation(token)
                val response = client.execute(register)
                handleResponse(this@RegisteredGuest2MemberStep, response.data)
            } catch (e: Exception) {
                Log.error(TAG, "Exception " + e.localizedMessage)
                // Only ApolloNetworkException becomes NETWORK_ERROR. Every other exception is
                // reported as a bad response for this step.
                reportFailure(this@RegisteredGuest2MemberStep, StatusResult(if (e is ApolloNetworkException) {
                    StatusCode.NETWORK_ERROR
                } else {
                    StatusCode.NGP_SIGNUP_REGISTERED_GUEST_2_MEMBER_BAD_RESPONSE
                }), null)
            }
        }
    }

    companion object {
        private const val TAG = "nf_signup"

        private fun handleResponse(step: RegisteredGuest2MemberStep, data: RegisterGuestMutation.Data?) {
            // The safe-call chain gives null when the data, the mutation field or its
            // signupFlowState is absent, and all three cases take the failure branch.
            val state = data?.ngpRegisteredGuestToCurrentMember?.signupFlowState
            if (state != null) {
                Log.info(TAG, "NgpSignupRegisteredGuest2Member signupFlowState:" + state)
                step.callback.onSuccess(state)
            } else {
                // The suffix " data" is added only when the whole data object is null. This branch
                // calls onFailure directly, so unlike reportFailure it records no analytics event.
                Log.error(TAG, "NgpSignupRegisteredGuest2Member is missing" + if (data == null) {
                    " data"
                } else {
                    ""
                })
                step.callback.onFailure(StatusConstants.MISSING_DATA, null)
            }
        }

        private fun reportFailure(step: RegisteredGuest2MemberStep, status: Status, state: SignupFlowState?) {
            Log.error(TAG, "NgpSignupRegisteredGuest2Member: onFailure " + status)
            val gameInfo = NetflixPlatformProvider
            // The status code's name and its numeric value, as a string, form the error details.
            // The play session id and SDK type come from NetflixPlatformProvider.
            Logger.logEvent(ErrorOccurred(null, ErrorType.identity, null, ErrorDetails(status.statusCode.name, status.statusCode.value
                    .toString(), null, null, null), gameInfo.gamePlaySessionId, gameInfo.gameSdkType, null))
            val callback = step.callback
            callback.onFailure(status, null)
        }
    }
}
